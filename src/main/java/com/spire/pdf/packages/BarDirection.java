/*
 * Maps bar-direction int codes to and from strings: parse turns a name into a code, while toName
 * and toLabel turn a code back into text. values lists the codes in the order NONE, VERTICAL. Each
 * string is produced by a decoding call whenever a method runs.
 */
package com.spire.pdf.packages;

public final class BarDirection {
	public static final int VERTICAL = 1;
	public static final int HORIZONTAL = 2;
	public static final int NONE = 0;
	
	/**
	 * Checks the input against two decoded names in turn, returning NONE or VERTICAL on a match;
	 * any other input throws IllegalArgumentException.
	 */
	public static int parse(String barDirectionName) {
		if (HashingInputStream.decodeString("").equals(barDirectionName)) {
			return NONE;
		} else if (ByteUtils.xorTransform("").equals(barDirectionName)) {
			return VERTICAL;
		} else {
			throw new IllegalArgumentException(HashingInputStream.decodeString(""));
		}
	}
	
	private BarDirection() {}
	
	public static int[] values() {
		return new int[] {NONE, VERTICAL};
	}

    /**
     * A code that matches no case falls through to the string returned after the switch.
     */
    public static String toName(int barDirection) {
        switch (barDirection) {
            case VERTICAL: return ByteUtils.xorTransform("");
            case NONE: return HashingInputStream.decodeString("");
        }
        return HashingInputStream.decodeString("");
    }

    public static String toLabel(int barDirection) {
        switch (barDirection) {
            case VERTICAL: return HashingInputStream.decodeString("");
            case NONE: return ByteUtils.xorTransform("");
        }
        return ByteUtils.xorTransform("");
    }
}
