/*
 * Holds four integer side offsets with plain accessors. The setters do not call notifyChanged, so
 * callers must call it themselves to reach the single public listener.
 */
package com.spire.pdf.packages;

/**
 * <p>Specifies the space on each of the four sides.</p>
 */
public class Padding {
	
	private int left;
	private int right;
	private int top;
	private int bottom;
	
	public int getLeft() {
		return left;
	}
	
	public void setLeft(int left) {
		this.left = left;
	}
	
	public int getRight() {
		return right;
	}
	
	public void setRight(int right) {
		this.right = right;
	}
	
	public int getTop() {
		return top;
	}
	
	public void setTop(int top) {
		this.top = top;
	}
	
	public int getBottom() {
		return bottom;
	}
	
	public void setBottom(int bottom) {
		this.bottom = bottom;
	}
	
	public void setAll(int value) {
		left = right = top = bottom = value;
	}

	/**
	 * True only when all three other sides equal left, for example after setAll.
	 */
	public boolean isUniform() {
		return left == right && left == top && left == bottom;
	}

	public Padding(int left, int right, int top, int bottom) {
		super();
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public Padding() {
		super();
	}
	
	// Decodes a string obfuscated with two alternating XOR keys, working from the end.
	public static String unscramble(String s)
	{
		int m = 4 << 3 ^ (3 ^ 5);
		int k = 1 << 3 ^ 4;
		int l = (3 ^ 5) << 4 ^ (2 ^ 5);
		char[] cc;
		char[] a = cc = new char[s.length()];
		int i;
		// Starts at the last index and works toward zero. The last char uses key l, the one before
		// it uses k, and so on alternately. A zero-length input skips the loop.
		int j = i = cc.length - 1;
		for (; j >= 0; j = i)
		{
			a[i] = (char)(s.charAt(i--) ^ l);
			// Stops an odd-length input after index 0 so the k step never reads index -1.
			if (i < 0)
				break;
			a[i] = (char)(s.charAt(i--) ^ k);
		}
	    return new String(a);
	}

	public void notifyChanged()
	{
		// With no listener attached the call does nothing.
		if (this.listener != null)
			this.listener.handle(this, new ChangedEventArgs());
	}

	public ChangedHandler listener;
}
