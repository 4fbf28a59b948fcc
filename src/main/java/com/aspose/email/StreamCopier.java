package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

/**
 *  Provides copy routines for streams.
 * 
 */
abstract class StreamCopier implements EventSink {
    boolean finished;

    int bufferSize;

    int maxBufferSize;

    StreamCopier() {
        maxBufferSize = 64 * 1024; // 64K.
        bufferSize = 4 * 1024;
    }

	abstract Lifecycle createReader(Stream destinationStream,
			StreamSource pipe);

	/**
	 * A generic implementation for stream copy.
	 * 
	 * @param sourceStream
	 *            Stream to copy from
	 * @param destinationStream
	 *            Stream to copy to
	 */
    public final void copyTo(Stream sourceStream, Stream destinationStream) {
        if (destinationStream == null) {
            throw new ArgumentNullException("destinationStream");
        }

        StreamUtils.copy(new StreamSource(sourceStream, this), destinationStream);
        destinationStream.flush();
    }

    void applyOption(int option, Object value) {
    }

    final int getBufferSize() {
        return bufferSize;
    }

    final int getMaxBufferSize() {
        return maxBufferSize;
    }

	@Override
	public final void onEvent(int option, Object value) {
		applyOption(option, value);
	}
}
