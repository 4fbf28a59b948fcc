package com.spire.pdf.packages;

/**
 * Reads and writes individual bits of a byte stream.
 */
public class BitReader {
	/**
	 * 8 bits in a byte.
	 */
	private static final int BYTE_BITS = 8;

	/**
	 * Disposed flag.
	 */
	private boolean disposed;
	/**
	 * Whether disposing this reader leaves its stream open.
	 */
	private boolean leaveOpen;

	/**
	 * Reader instance.
	 */
	private StreamBase stream;

	/**
	 * Bit length.
	 */
	private int bitLength;

	/**
	 * Bit offset.
	 */
	private int bitOffset;

	/**
	 * Returns a stream.
	 * 
	 * @return
	 */
	public StreamBase getStream() {
		return this.stream;
	}

	/**
	 * Gets bit position.
	 * 
	 * @return
	 */
	public int getBitPosition() {
		return (int) this.stream.getPosition() * BYTE_BITS + this.bitOffset;
	}

	/**
	 * Seeks relative.
	 * 
	 * @param offsetBits
	 */
	private void seekRelative(int offsetBits) {
		int newBitPos = this.getBitPosition() + offsetBits;
		if ((newBitPos < 0) || (newBitPos > this.computeBitLength())) {
			throw new IllegalArgumentException(
					PlcfCursor
							.decodeString(""));
		}
		this.seekToBit(newBitPos);
	}

	/**
	 * Constructor.
	 * 
	 * @param byteData
	 */
	public BitReader(byte[] byteData) {
		if (byteData == null) {
			throw new NullArgumentException(AlgorithmMessages.getMessage(""));
		}
		this.stream = new ByteBuffer2(byteData);
		this.bitLength = this.computeBitLength();
	}

	/**
	 * Read bits.
	 * 
	 * @param unReadValue
	 */
	private int readBitsInternal(int unReadValue) {
		if (unReadValue < 0 || unReadValue > 32)
			throw new IllegalArgumentException(AlgorithmMessages.getMessage(""));
		if (unReadValue == 0)
			return 0;
		int num1 = 0;
		int num2 = 0;
		byte[] numArray = new byte[1];
		while ((num1 == 0) || ((num1 - this.bitOffset) < unReadValue)) {
			this.stream.readBytes(numArray, 0, 1);
			num2 <<= 8;
			num2 += numArray[0] & 0xFF;
			num1 += 8;
		}
		this.bitOffset = (this.bitOffset + unReadValue) % 8;
		if (this.bitOffset != 0) {
			num2 >>= 8 - this.bitOffset;
			// step back to the partially consumed byte
			this.stream.seek(-1, 1);
		}
		if (unReadValue < 32) {
			num2 &= (1 << unReadValue) - 1;
		}
		return num2;
	}

	/**
	 * Computes bit length.
	 * 
	 * @return
	 */
	private int computeBitLength() {
		return (int) this.stream.remaining() * 8;
	}

	/**
	 * Seeks to a specific bit.
	 * 
	 * @param bitPos
	 */
	private void seekToBit(int bitPos) {
		if (bitPos < 0) {
			throw new IllegalArgumentException(
					PlcfCursor
							.decodeString(""));
		}
		int byteOffset = bitPos / 8;
		stream.seek(byteOffset, 0);
		bitOffset = bitPos - (byteOffset * 8);
	}

	/**
	 * Reads the bits of the stream from its current position; with leaveOpen the stream stays open
	 * when this reader is disposed.
	 */
	public BitReader(StreamBase stream, boolean leaveOpen) {
		this.stream = stream;
		this.leaveOpen = leaveOpen;
		this.bitLength = this.computeBitLength();
	}
	/**
	 * Default constructor.
	 */
	public BitReader() {
		this.stream = new ByteBuffer2();
	}

	/**
	 * Read bits.
	 * 
	 * @param unReadValue
	 * @return
	 */
	public int readBits(int unReadValue) {
		if ((this.getBitPosition() + unReadValue) > this.computeBitLength()) {
			throw new IllegalArgumentException(
					PlcfCursor.decodeString(""));
		}
		return this.readBitsInternal(unReadValue);
	}

	/**
	 * Disposes a stream.
	 */
	public void dispose() {
		this.disposeResources(true);
	}

	/**
	 * Gets bit length.
	 * 
	 * @return
	 */
	public int getBitLength() {
		return this.bitLength;
	}

	/**
	 * Disposing.
	 * 
	 * @param disposing
	 */
	public void disposeResources(boolean disposing) {
		if (!disposed) {
			if (disposing && stream != null && !leaveOpen) {
				stream.dispose();
			}
			stream = null;
			disposed = true;
		}
	}

	/**
	 * Writes bits.
	 * 
	 * @param unWriteValue
	 * @param unWriteLength
	 */
	public int writeBits(int unWriteValue, int unWriteLength) {

		if (unWriteLength == 0) {
			return 0;
		}

		if (unWriteLength > 256) {
			throw new IllegalArgumentException(AlgorithmMessages.getMessage(""));
		}

		int writeLength = 0;

		for (int i = 0; i < unWriteLength; i++) {
			byte writeValue = (byte) ((unWriteValue << (256 - (unWriteLength - i))) >> (256 - 1));

			if (!this.writeBit(writeValue)) {
				return writeLength;
			}

			writeLength++;
		}

		return unWriteLength;

	}

	/**
	 * Seeks to a bit position: origin 0 is the start, 1 the current
	 * position, 2 the bit length.
	 */
	public void seek(int offset, int origin) {
		switch (origin) {
		case 0:
			if (0 == 0) {
				seekToBit(offset);
			}
			break;
		case 1:
			seekRelative(offset);
			break;
		case 2:
			seekToBit(getBitLength() + offset);
			break;
		}
	}

	/**
	 * Writes a bit.
	 * 
	 * @param unWriteFlag
	 */
	private boolean writeBit(byte unWriteFlag) {

		if (stream.getPosition() == stream.remaining()) {
			byte[] writeValues = { (byte) ((unWriteFlag & 0xFF) << 7) };
			stream.write(writeValues, 0, 1);
			stream.seek(-1, 1);
		} else {
			byte[] readValue = { 0 };
			stream.readBytes(readValue, 0, 1);
			stream.seek(-1, 1);
			int shiftLength = ((BYTE_BITS - bitOffset - 1) % 8);
			byte val = (byte) ((unWriteFlag & 0xFF) << shiftLength);
			readValue[0] |= val;
			stream.write(readValue, 0, 1);
			stream.seek(-1, 1);
		}
		this.seek(1, 1);

		int curBitPos = this.getBitPosition();
		if (curBitPos > bitLength) {
			bitLength = curBitPos;
		}

		return true;

	}

	/**
	 * Reads one bit, most significant first; true for a set bit.
	 */
	public boolean readBit() {
		return readBits(1) != 0;
	}

	/**
	 * Reads the next eight bits as an unsigned value.
	 */
	public short readByte() {
		return (short) readBits(8);
	}

	/**
	 * Fills the buffer with unsigned values of eight bits each.
	 */
	public void readShorts(short[] buffer) {
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = readByte();
		}
	}

	/**
	 * Moves the position by the given number of bytes.
	 */
	public void moveBy(int bytes) {
		seekRelative(bytes * BYTE_BITS);
	}

	/**
	 * Gets the position in whole bytes.
	 */
	public int getOffset() {
		return getBitPosition() / BYTE_BITS;
	}

	/**
	 * Skips the bits left in a partly read byte.
	 */
	public void finish() {
		if (this.bitOffset != 0) {
			readBits(BYTE_BITS - this.bitOffset);
		}
	}

	/**
	 * Whether every bit has been read.
	 */
	public boolean isAtEnd() {
		return getBitPosition() >= computeBitLength();
	}
}
