/*
 * Defines integer codes for how a zip error is handled and converts between those codes and
 * resource-provided names. Both name methods use the same switch, while fromName maps names back
 * and throws for any name it does not recognise.
 */
package com.spire.pdf.packages;

public final class ZipErrorAction {

	public static final int THROW = 0;
	public static final int SKIP = 1;
	public static final int RETRY = 2;
	public static final int OVERWRITE = 3;
	public static final int RETRY_ALL = 4;

	public static String actionToName(int action) {
		// Only codes 0 to 3 have their own case, so RETRY_ALL and any other value fall to the
		// default string.
		switch (action) {
		case THROW:
			return ResourceStrings.decodeString("");
		case SKIP:
			return LongRange.decodeString("");
		case RETRY:
			return ResourceStrings.decodeString("");
		case OVERWRITE:
			return LongRange.decodeString("");
		default:
			return ResourceStrings.decodeString("");
		}
	}

	public static String toDisplayName(int action) {
		switch (action) {
		case THROW:
			return ResourceStrings.decodeString("");
		case SKIP:
			return LongRange.decodeString("");
		case RETRY:
			return ResourceStrings.decodeString("");
		case OVERWRITE:
			return LongRange.decodeString("");
		default:
			return ResourceStrings.decodeString("");
		}
	}

	public static int fromName(String name) {
		// Names are tested in this order and the first equal one wins, so if two decoded names
		// coincide the later code can never be returned.
		if (LongRange.decodeString("").equals(name)) {
			return 0;
		}
		if (ResourceStrings.decodeString("").equals(name)) {
			return 1;
		}
		if (LongRange.decodeString("").equals(name)) {
			return 2;
		}
		if (ResourceStrings.decodeString("").equals(name)) {
			return 3;
		}
		// A null or unmatched name ends here, because equals on a non-null string returns false
		// for null.
		throw new IllegalArgumentException(LongRange.decodeString(""));
	}

	/**
	 * Lists codes 0 to 3 only, so RETRY_ALL is not included here.
	 */
	public static int[] values() {
		return new int[] { 0, 1, 2, 3 };
	}

	private ZipErrorAction() {
	}
}
