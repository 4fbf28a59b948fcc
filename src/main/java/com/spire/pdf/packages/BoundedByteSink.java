package com.spire.pdf.packages;

/**
 * 
 * Wraps another CountableSource and truncates its output to a fixed number
 * of bytes.
 * 
 *
 */
public class BoundedByteSink implements CountableSource {


	public BoundedByteSink(CountableSource sink, int length) {

		if (sink == null)
			throw new IllegalArgumentException(HiddenText.decode(""));
		if (length > sink.getByteLimit())
			throw new IllegalArgumentException(
					StringScrambler2.decode(""));
		m_owner = sink;
		m_nBits = length;
	}

	@Override
	public String describe() {
		return m_owner.describe() + HiddenText.decode("") + (m_nBits * 8)
				+ StringScrambler2.decode("");
	}

	@Override
	public int copyOut(byte[] dst, int offset) {
		byte[] temp = new byte[m_owner.getByteLimit()];
		m_owner.copyOut(temp, 0);
		System.arraycopy(temp, 0, dst, offset, m_nBits);
		return m_nBits;
	}

	@Override
	public void flush() {
		m_owner.flush();
	}

	@Override
	public int getCount() {
		return m_owner.getCount();
	}

	@Override
	public void writeByte(byte b) {
		m_owner.writeByte(b);
	}

	@Override
	public void writeBytes(byte[] data, int offset, int length) {
		m_owner.writeBytes(data, offset, length);
	}

	@Override
	public int getByteLimit() {
		return m_nBits;
	}


	private CountableSource m_owner;


	private int m_nBits;

}
