/*
 * Checked exception that keeps its own cause field and returns it from getCause. Its static helper
 * xors each character of a string with one of two fixed keys.
 */
package com.spire.pdf.packages;

public class PdfException4 extends Exception {

	private Throwable cause;

	public static String xorString(String origin) {
		int xorKey2 = 2 ;
		int xorKey3 = 3 ;
		int xorKey5 = 5 ;
		int len = origin.length();
		char[] out = new char[len];
		int i = len-1;
		xorKey2 <<= 2+5;
		// xorKey is ((3 ^ 5) << 4) ^ (3 << 1) = 96 ^ 6 = 102, and xorKey2 ends as 96. So the last
		// character is xored with 96, the one before it with 102, and so on; the same call undoes
		// it.
		int xorKey = (((xorKey3 ^ xorKey5) << 4) ^ (xorKey3 << 1));
		xorKey2 = ((xorKey3 ^ xorKey5) << 4) ;
		// walks backwards, alternating the two keys
		for (; i >= 0; ) {
			out[i] = (char) (origin.charAt(i) ^ xorKey2);
			i--;
			if (i < 0) {
				break;
			}
			out[i] = (char) (origin.charAt(i) ^ xorKey);
			i--;
		}
		return new String(out);
	}
	@Override
	public Throwable getCause() {
		return this.cause;
	}
	
	public PdfException4(String message) {
		super(message);
	}
	
	public PdfException4(String message, Throwable cause) {
        // super(message) records no cause, so the cause is kept here for getCause.
        super(message);
        this.cause = cause;
    }
}
