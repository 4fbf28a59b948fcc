/*
 * Mutable holder pairing a boolean flag with an int count; both are set at construction and can be
 * replaced later through the setters.
 */
package com.spire.pdf.packages;

public class FlagCount {
	private boolean flag;
	private int count;

	public boolean isFlag() {
		return flag;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int value) {
		count = value;
	}

	public void setFlag(boolean arg0) {
		flag = arg0;
	}

	public FlagCount(boolean is, int count) {
		this.flag = is;
		this.count = count;
	}

}
