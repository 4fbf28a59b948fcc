package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Turns an RTF document into HTML: the HTML it encapsulates, else its text as HTML. The HTML is
 * written in the decoder's encoding (UTF-8 where none is given).
 */
class StreamDecoder {
    private EncodingProvider encoding;

    /**
     * UTF-8 is used where the caller names no encoding.
     */
    StreamDecoder() {
        this(EncodingProvider.getUtf8());
    }

    StreamDecoder(EncodingProvider encoding) {
        this.encoding = encoding;
    }

    /**
     * Gets the encoding the result is written in.
     */
    final EncodingProvider getEncoding() {
        return encoding;
    }

    /**
     * Sets the encoding the result is written in.
     */
    final void setEncoding(EncodingProvider value) {
        encoding = value;
    }

    /**
     * Reads the RTF from the input, from its position to its end, and writes the result to the output.
     */
    final void convert(Stream input, Stream output) {
        // The whole input is buffered before conversion. The result is encoded into one byte array
        // and written in a single call.
        byte[] bytes = encoding.getBytes(convertRtf(readAll(input)));
        output.write(bytes, 0, bytes.length);
    }

    /**
     * Converts the RTF document.
     */
    String convertRtf(MemoryStream rtf) {
        return RtfConverter.streamToHtml(rtf, null);
    }

    /**
     * Reads a stream from its position to its end.
     */
    static MemoryStream readAll(Stream input) {
        MemoryStream buffer = new MemoryStream();
        // Copying starts at the input's current position, so bytes before it are not converted.
        input.copyTo(buffer);
        return buffer;
    }
}
