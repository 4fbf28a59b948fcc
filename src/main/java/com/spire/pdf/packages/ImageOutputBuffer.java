/*
 * Sends each chunk from the ChunkedOutputStream base to the wrapped ImageOutputStream, wrapped in
 * a DataBlock with ChunkUtil's default flags.
 */
package com.spire.pdf.packages;

import javax.imageio.stream.ImageOutputStream;

public class ImageOutputBuffer extends ChunkedOutputStream {
	
	private final ImageOutputStream output;
	private static final int DEFAULT_BUFFER_SIZE = 32768;

	
	@Override
	public final void writeChunk(byte[] b, int len) {
        DataBlock bw = new DataBlock(len, ChunkUtil.DEFAULT_FLAGS, false);
        bw.data = b;
        bw.writeTo(output);
    }


	public ImageOutputBuffer(ImageOutputStream input, int bufferSize) {
		// A size of zero or below falls back to 32768 bytes, which the one-argument constructor
		// relies on.
		super(bufferSize > 0 ? bufferSize : 32768);
		this.output = input;
	}
	
	public ImageOutputBuffer(ImageOutputStream input) {
		this(input, 0);
	}
	
}
