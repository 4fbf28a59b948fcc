// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

/**
 * The type tags DocumentHasher writes before each object it digests, the bytes of hidden strings:
 * each getter gives the bytes of its tag's string, which this stand-in leaves empty.
 */
public class ObjectTypeTags {

    public byte[] getNullTag() {
        return decode("");
    }

    public byte[] getIntegerTag() {
        return decode("");
    }

    public byte[] getRealTag() {
        return decode("");
    }

    public byte[] getBooleanTag() {
        return decode("");
    }

    public byte[] getTrueTag() {
        return decode("");
    }

    public byte[] getFalseTag() {
        return decode("");
    }

    public byte[] getNameTag() {
        return decode("");
    }

    public byte[] getStringTag() {
        return decode("");
    }

    public byte[] getArrayTag() {
        return decode("");
    }

    public byte[] getVisitedTag() {
        return decode("");
    }

    public byte[] getDictionaryTag() {
        return decode("");
    }

    public byte[] getStreamTag() {
        return decode("");
    }

    /**
     * Every call returns a new array, so a caller that changes the bytes of one tag alters no
     * other.
     */
    public static byte[] decode(String value) {
        return new byte[0];
    }
}
