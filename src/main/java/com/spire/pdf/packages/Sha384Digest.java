/*
 * Computes a SHA-384 digest on top of LongDigest. reset loads the SHA-384 initial hash values into
 * H0 to H7. doFinal calls finish, writes the result and resets, so the instance can be reused. The
 * running state can be saved as bytes with finishDigest and restored through the byte-array
 * constructor. Copies are made through the copy constructor or copyFrom.
 */
package com.spire.pdf.packages;

public class Sha384Digest extends LongDigest {
	private static final int DIGEST_LENGTH = 48;		// bytes

	public Sha384Digest(Sha384Digest t) {
		super(t);

	}

	public Sha384Digest(byte[] encodedState) {
		restoreState(encodedState);
	}

	/*
	 * Return the size in bytes of the digest produced by this message digest.
	 */

	@Override
	public int getDigestLength() {
		return DIGEST_LENGTH;
	}

	@Override
	public void reset() {
		super.reset();

		/*
		 * SHA-384 initial hash value
		 */
		H0 = -3766243637369397544L;
		H1 = 7105036623409894663L;
		H2 = -7973340178411365097L;
		H3 = 1526699215303891257L;
		H4 = 7436329637833083697L;
		H5 = -8163818279084223215L;
		H6 = -2662702644619276377L;
		H7 = 5167115440072839076L;
	}

	@Override
	public int doFinal(byte[] out, int outOff)
	{
		finish();

		// Only H0 to H5 are written: six words of 8 bytes give the 48 bytes of DIGEST_LENGTH, and
		// H6 and H7 are dropped.
		ByteOrderUtil.writeLongBigEndian(H0, out, outOff);
		ByteOrderUtil.writeLongBigEndian(H1, out, outOff + 8);
		ByteOrderUtil.writeLongBigEndian(H2, out, outOff + 16);
		ByteOrderUtil.writeLongBigEndian(H3, out, outOff + 24);
		ByteOrderUtil.writeLongBigEndian(H4, out, outOff + 32);
		ByteOrderUtil.writeLongBigEndian(H5, out, outOff + 40);

		// Resetting after output lets the same instance hash a new message.
		reset();

		return DIGEST_LENGTH;
	}


	@Override
	public byte[] finishDigest() {
		byte[] bytes = new byte[getEncodedStateSize()];
		super.encodeState(bytes);
		return bytes;
	}

	/*
	 * Return the name of the algorithm the digest implements.
	 */

	@Override
	public String getAlgorithmName() {
		return "SHA-384";
	}

	public Sha384Digest() {
	}

	@Override
	public Copyable copy() {
		return new Sha384Digest(this);
	}

	@Override
	public void copyFrom(Copyable other) {
		Sha384Digest d = (Sha384Digest)other;
		super.copyIn(d);
	}
}
