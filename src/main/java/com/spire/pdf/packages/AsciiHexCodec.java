package com.spire.pdf.packages;

/**
 * Implements the ASCIIHex filter: each byte as two hexadecimal digits, white space ignored, the
 * data ended by '>' (a last lone digit is read as if followed by 0).
 */
public class AsciiHexCodec implements PdfFilter {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Decodes the input.
     *
     * @param input
     *            The hexadecimal text, as bytes.
     * @return The decoded bytes.
     */
    public byte[] decode(byte[] input) {
	// Two digits make each byte, and one more slot holds a last lone digit.
	ByteBuffer2 stream = new ByteBuffer2(input.length / 2 + 1);
	try {
	    int high = -1;
	    for (byte octet : input) {
		// Masking keeps bytes above 0x7F positive, so they count as non-digits.
		int c = octet & 0xFF;
		if (c == '>') {
		    break;
		}
		// Upper- and lower-case hexadecimal digits are both accepted.
		int digit = Character.digit((char) c, 16);
		if (digit < 0) {
		    // white space and any other character are skipped
		    continue;
		}
		if (high < 0) {
		    high = digit;
		} else {
		    stream.writeByte((byte) ((high << 4) | digit));
		    high = -1;
		}
	    }
	    if (high >= 0) {
		// Example: "A>" decodes to 0xA0.
		stream.writeByte((byte) (high << 4));
	    }
	    return stream.toByteArray();
	} finally {
	    stream.close();
	}
    }

    /**
     * Encodes the input as hexadecimal digits ended by '>'.
     *
     * @param data
     *            The bytes to encode.
     * @return The encoded text, as bytes.
     */
    @Override
    public byte[] compressBytes(byte[] data) {
	// Two digits per byte plus '>': 3 bytes give 7.
	byte[] output = new byte[data.length * 2 + 1];
	int index = 0;
	for (byte b : data) {
	    // The mask is needed because b is sign-extended: 0xF0 shifted right is -1.
	    output[index++] = (byte) DIGITS[(b >> 4) & 0xF];
	    output[index++] = (byte) DIGITS[b & 0xF];
	}
	output[index] = (byte) '>';
	return output;
    }

    @Override
    public byte[] decompressBytes(byte[] input) {
	return decode(input);
    }

    @Override
    public String getEncodingName() {
	return "ASCIIHexDecode";
    }

    @Override
    public StreamBase compressStream(StreamBase stream) {
	return new ByteBuffer2(compressBytes(readAll(stream)));
    }

    @Override
    public StreamBase decompressStream(StreamBase stream) {
	return new ByteBuffer2(decode(readAll(stream)));
    }

    @Override
    public byte[] encodeString(String input) {
	return compressBytes(CodePage2.getDefault().encode(input));
    }

    @Override
    public byte[] decodeString(String input) {
	return decode(CodePage2.getDefault().encode(input));
    }

    @Override
    public CompressionType getCompressionType() {
	return CompressionType.AsciiHex;
    }

    /** The whole content of the stream, read from its start. */
    private static byte[] readAll(StreamBase stream) {
	stream.setPosition(0);
	// Everything from position 0 is read. If a read returns nothing early, the rest of the array
	// stays zero.
	byte[] data = new byte[(int) stream.remaining()];
	int offset = 0;
	while (offset < data.length) {
	    int read = stream.readBytes(data, offset, data.length - offset);
	    if (read <= 0) {
		break;
	    }
	    offset += read;
	}
	return data;
    }
}
