package com.spire.pdf.packages;

/**
 * Holds two float arrays, sized by the constructor (one element each by default). Once lock() is
 * called, setFirst and setSecond do nothing. The Unchecked setters replace an array whatever the
 * lock says.
 */
public final class FloatArrayPair {
	public FloatArrayPair(int arraySize) {
		first = new float[arraySize];
		second = new float[arraySize];
	}

	public void setFirst(float[] value) {
		if (locked)
			return;
		first = value;
	}

	public void setSecondUnchecked(float[] value) {
		second = value;
	}

	public FloatArrayPair() {
		first = new float[1];
		second = new float[1];
	}

	public void setSecond(float[] value) {
		if (locked)
			return;
		second = value;
	}

	public float[] getFirst() {
		return first;
	}

	public void lock() {
		locked = true;
	}

	public void setFirstUnchecked(float[] value) {
		first = value;
	}

	public float[] getSecond() {
		return second;
	}

	private float[] first;
	private float[] second;
	/**
	 * Public, so outside code can read or clear the lock directly. The getters hand out the stored
	 * arrays themselves, so writes into them bypass the lock.
	 */
	public boolean locked = false;

}
