/*
 * Forwards every update, reset and count query to a wrapped CountableSource and shortens only the
 * result: doFinal finalizes the full inner digest and hands back its leading bytes, whose count is
 * fixed at construction.
 */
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
		// The cut length is a byte count and cannot exceed the inner digest size, because doFinal
		// copies that many bytes out of a buffer of the inner size.
		if (length > sink.getDigestSize())
			throw new IllegalArgumentException(
					StringScrambler2.decode(""));
		m_owner = sink;
		m_nBits = length;
	}

	@Override
	public String getAlgorithmName() {
		return m_owner.getAlgorithmName() + HiddenText.decode("") + (m_nBits * 8)
				+ StringScrambler2.decode("");
	}

	@Override
	public int doFinal(byte[] dst, int offset) {
		byte[] temp = new byte[m_owner.getDigestSize()];
		m_owner.doFinal(temp, 0);
		// With a 32-byte inner digest and m_nBits 20, bytes 20 to 31 of temp are dropped.
		System.arraycopy(temp, 0, dst, offset, m_nBits);
		return m_nBits;
	}

	@Override
	public void reset() {
		m_owner.reset();
	}

	@Override
	public int getCount() {
		return m_owner.getCount();
	}

	@Override
	public void update(byte b) {
		m_owner.update(b);
	}

	@Override
	public void update(byte[] data, int offset, int length) {
		m_owner.update(data, offset, length);
	}

	@Override
	public int getDigestSize() {
		return m_nBits;
	}


	private CountableSource m_owner;


	private int m_nBits;

}
