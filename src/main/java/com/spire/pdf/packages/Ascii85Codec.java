package com.spire.pdf.packages;

/**
 * Implements the ASCII85 filter
 */
public class Ascii85Codec implements PdfFilter {

    /**
     * Decodes the input.
     * 
     * @param input
     * @param stream
     */
    public void decode(byte[] input, StreamBase stream)
	    throws Exception {
	boolean anyChars = false;
	int index = 0;
	for (byte octet : input) {
	    int value = Base64Encoder3.toChar(octet);
	    switch (value) {
	    case 122: {
		if (index != 0) {
		    throw new InvalidFormException(
			    ErrorMessages.toMessage(""));
		}

		decodedBuffer[0] = (byte) 0x00;
		decodedBuffer[1] = (byte) 0x00;
		decodedBuffer[2] = (byte) 0x00;
		decodedBuffer[3] = (byte) 0x00;

		stream.write(decodedBuffer, 0, decodedBuffer.length);
		anyChars = false;

		break;
	    }

	    case 10:
	    case 13:
	    case 9:
	    case 32:
	    case 12:
	    case 0: {
		anyChars = false;
		break;
	    }

	    default:
		anyChars = true;
		break;
	    }

	    if (anyChars) {
		accumulator = (accumulator & 0xFFFFFFFFL)
			+ (powers[index] & 0xFFFFFFFFL)
			* ((value - ASCII_OFFSET) & 0xFFFFFFFFL);

		index++;

		if (index == block.length) {
		    flushBuffer();

		    stream.write(decodedBuffer, 0, decodedBuffer.length);

		    accumulator = 0;
		    index = 0;
		}
	    }

	}

	if (index != 0) {
	    index--;

	    accumulator = (accumulator & 0xFFFFFFFFL)
		    + (powers[index] & 0xFFFFFFFFL);

	    writeBytes(index);

	    for (int i = 0; i < index; i++) {
		stream.writeByte(decodedBuffer[i]);
	    }
	}
    }

    /**
     * Encodes the specified byte array.
     * 
     * @param data
     *            The byte array to encode.
     * @return The encoded array.
     */
    @Override
    public byte[] compressBytes(byte[] data) {
	return null;
    }

    /**
     * Decodes the specified stream.
     * 
     * @param stream
     *            The stream to decode.
     * @return The decoded stream.
     */
    @Override
    public StreamBase decompressStream(StreamBase stream) {
	ByteBuffer2 memory = new ByteBuffer2();
	byte[] _byte = new byte[(int) stream.remaining()];

	stream.setPosition(0);

	stream.readBytes(_byte, 0, (int) stream.remaining() - 1);
	try {
	    decode(_byte, memory);
	    return memory;
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return memory;
    }

    /**
     * Initializes a new instance of the Ascii85Codec class.
     */
    public Ascii85Codec() {
	block = new byte[5];
	decodedBuffer = new byte[4];
	powers = new long[] {};
	accumulator = 0;
    }

    /**
     * Decodes the specified byte array.
     * 
     * @param input
     *            The byte array to decode.
     * @return The decoded array.
     */
    @Override
    public byte[] decompressBytes(byte[] input) {
	ByteBuffer2 stream = new ByteBuffer2();

	try {
	    try {
		decode(input, stream);
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	    byte[] outputData = new byte[(int) stream.remaining()];

	    stream.setPosition(0);

	    stream.readBytes(outputData, 0, (int) stream.remaining() - 1);
	    return outputData;
	} finally {
	    if (stream != null)
		stream.close();
	}
    }

    /**
     * Writes all bytes of the accumulator to the output array.
     */
    private void flushBuffer() {
	writeBytes(decodedBuffer.length);
    }

    /**
     * Writes the specified section of bytes.
     * 
     * @param bytes
     *            The number of bytes to write.
     */
    private void writeBytes(int bytes) {
	for (int i = 0; i < bytes; i++) {
	    decodedBuffer[i] = (byte) ((accumulator & 0xFFFFFFFFL) >> (24 - (i * 8)));
	}
    }

    /**
     * Gets the name of the filter.
     * 
     * @return The name of the filter.
     */
    @Override
    public String getEncodingName() {
	return null;
    }

    /**
     * Encodes the specified string.
     * 
     * @param input
     *            The string to encode.
     * @return The encoded string.
     */
    @Override
    public byte[] encodeString(String input) {
	return null;
    }

    /**
     * Decodes the specified string.
     * 
     * @param input
     *            The string to decode.
     * @return The decoded string.
     */
    @Override
    public byte[] decodeString(String input) {
	byte[] bytes = CodePage2.getDefault().encode(input);
	ByteBuffer2 stream = new ByteBuffer2();

	try {
	    try {
		decode(bytes, stream);
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	    byte[] outputData = new byte[(int) stream.remaining()];

	    stream.setPosition(0);

	    stream.readBytes(outputData, 0, (int) stream.remaining() - 1);
	    return outputData;
	} finally {
	    if (stream != null) {
		stream.close();
	    }
	}
    }

    /**
     * Encodes the specified stream.
     * 
     * @param stream
     *            The stream to encode.
     * @return The encoded stream.
     */
    @Override
    public StreamBase compressStream(StreamBase stream) {
	return null;
    }

    /**
     * Gets the type of the filter.
     * 
     * @return The type of the filter.
     */
    @Override
    public CompressionType getCompressionType() {
	return CompressionType.Ascii85;
    }

    private byte[] block;
    private static final int ASCII_OFFSET = 33;
    private byte[] decodedBuffer;
    private long[] powers;
    private long accumulator;
}
