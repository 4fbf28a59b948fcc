/*
 * Converts fade-direction int codes to and from strings: parse reads a name into a code, while
 * toName and toLabel render a code as text. values lists NONE, then FADE_IN. Every string comes
 * from a decoding call made each time a method runs, rather than from a stored field.
 */
package com.spire.pdf.packages;

public final class ImageFadeDirection {

	public static final int FADE_IN = 1;
	public static final int FADE_OUT = 2;
	public static final int NONE = 0;

	/**
	 * Tries the two decoded names in order, returning NONE or FADE_IN; unmatched input throws
	 * IllegalArgumentException.
	 */
	public static int parse(String imageFadeDirectionName) {
		if (ErrorStrings.decodeString("").equals(imageFadeDirectionName)) {
			return NONE;
		} else if (FadeDirectionLabels.decodeString("").equals(imageFadeDirectionName)) {
			return FADE_IN;
		} else {
			throw new IllegalArgumentException(ErrorStrings.decodeString(""));
		}
	}

	private ImageFadeDirection() {
	}

	public static int[] values() {
		return new int[] { NONE, FADE_IN };
	}

    public static String toName(int imageFadeDirection) {
        switch (imageFadeDirection) {
            case FADE_IN: return ErrorStrings.decodeString("");
            case NONE: return FadeDirectionLabels.decodeString("");
        }
        return FadeDirectionLabels.decodeString("");
    }

    /**
     * Codes with no case return the text after the switch.
     */
    public static String toLabel(int imageFadeDirection) {
        switch (imageFadeDirection) {
            case FADE_IN: return FadeDirectionLabels.decodeString("");
            case NONE: return ErrorStrings.decodeString("");
        }
        return ErrorStrings.decodeString("");
    }
}
