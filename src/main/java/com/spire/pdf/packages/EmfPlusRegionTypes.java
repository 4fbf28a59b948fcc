/*
 * Integer codes for region node types, with conversions between a code and its text form.
 * parseRegionNodeType maps a name to a code, and getRegionNodeTypeName and getRegionNodeAltName
 * map a code back to one of two names. The class is final and has a private constructor, so it is
 * only used through its static members.
 */
package com.spire.pdf.packages;

@EnumMarker
public final class EmfPlusRegionTypes {
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;
    public final static int TYPE_FOUR = 4;
    public final static int TYPE_FIVE = 5;
    /**
     * Higher codes are built by adding to this base, so TYPE_BASE_PLUS_ONE is 0x10000000 + 1 =
     * 268435457 and TYPE_BASE_PLUS_THREE is 268435459.
     */
    public final static int TYPE_BASE = 0x10000000;
    public final static int TYPE_BASE_PLUS_ONE = TYPE_BASE + 1;
    public final static int TYPE_BASE_PLUS_TWO = TYPE_BASE + 2;
    public final static int TYPE_BASE_PLUS_THREE = TYPE_BASE + 3;

    /**
     * Returns a new array of nine codes in declaration order. TYPE_NINE, declared further down, is
     * not among them.
     */
    public static int[] values() {
        return (new int[] { TYPE_ONE, TYPE_TWO, TYPE_THREE, TYPE_FOUR, TYPE_FIVE, TYPE_BASE, TYPE_BASE_PLUS_ONE, TYPE_BASE_PLUS_TWO, TYPE_BASE_PLUS_THREE });
    }

    private EmfPlusRegionTypes() {
    }

    public final static int TYPE_NINE = 9;

    /**
     * Compares the name against each candidate string in turn and returns the code of the first
     * match, so the order of the checks decides the result when two candidates are equal. A name
     * that matches none of them, including null, reaches the throw at the end.
     */
    public static int parseRegionNodeType(String emfPlusRegionNodeDataTypeName) {
        if (StringDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_ONE;
        }
        if (MessageDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_TWO;
        }
        if (StringDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_THREE;
        }
        if (MessageDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_FOUR;
        }
        if (StringDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_FIVE;
        }
        if ("".equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_BASE;
        }
        if (MessageDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_BASE_PLUS_ONE;
        }
        if (StringDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_BASE_PLUS_TWO;
        }
        if (MessageDecoder.decode("").equals(emfPlusRegionNodeDataTypeName))
        {
            return EmfPlusRegionTypes.TYPE_BASE_PLUS_THREE;
        }
        // Unrecognised names end in an exception. The two name lookups below return fallback text
        // for unknown codes instead.
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    /**
     * Each code gets its own string. Any int outside the listed codes, TYPE_NINE included, falls
     * to the default branch.
     */
    public static String getRegionNodeTypeName(int emfPlusRegionNodeDataType) {
        switch (emfPlusRegionNodeDataType)
        {
            case EmfPlusRegionTypes.TYPE_ONE:
                return MessageDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_TWO:
                return StringDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_THREE:
                return MessageDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_FOUR:
                return StringDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_FIVE:
                return MessageDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_BASE:
                return "";

            case EmfPlusRegionTypes.TYPE_BASE_PLUS_ONE:
                return StringDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_BASE_PLUS_TWO:
                return MessageDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_BASE_PLUS_THREE:
                return StringDecoder.decode("");

            // The default branch returns decoded text instead of throwing, so callers always get a
            // String back.
            default:
                return MessageDecoder.decode("");
        }
    }

    /**
     * Has the same case layout as getRegionNodeTypeName, but each code is paired with a string
     * from the other decoder, which gives a second naming of the same codes.
     */
    public static String getRegionNodeAltName(int emfPlusRegionNodeDataType) {
        switch (emfPlusRegionNodeDataType)
        {
            case EmfPlusRegionTypes.TYPE_ONE:
                return StringDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_TWO:
                return MessageDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_THREE:
                return StringDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_FOUR:
                return MessageDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_FIVE:
                return StringDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_BASE:
                return "";

            case EmfPlusRegionTypes.TYPE_BASE_PLUS_ONE:
                return MessageDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_BASE_PLUS_TWO:
                return StringDecoder.decode("");

            case EmfPlusRegionTypes.TYPE_BASE_PLUS_THREE:
                return MessageDecoder.decode("");

            // As in the type-name lookup, unknown codes get a fallback string here and never an
            // exception.
            default:
                return StringDecoder.decode("");
        }
    }
}
