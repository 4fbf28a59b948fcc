/*
 * Maps five numeric type ids to names and back, with the names produced by the decoders, and
 * offers a character-wise XOR routine. typeNameForId and typeIdOf are the two directions of the
 * same mapping.
 */
package com.spire.pdf.packages;

// Hidden-string holder: prefix is a stand-in that returns the empty string.

@FeatureFlag
public final class KeyNames
{
    /**
     * Private constructor; every member is static.
     */
    private KeyNames()
    {
    }

    public static final int MIN_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int MIDDLE_TYPE = 3;
    public static final int FOURTH_TYPE = 4;
    public static final int MAX_TYPE = 5;
    /**
     * Same value as MAX_TYPE, and allTypes does not list it separately.
     */
    public static final int ALT_MAX_TYPE = 5;

    /**
     * Each character is XORed with one of two derived values chosen by its position counted from
     * the end. The output therefore has the same length, an empty input gives an empty string, and
     * applying the routine twice returns the original text.
     */
    public static String unscramble(String code)
    {
        int dec1 = (ALT_MAX_TYPE << 4) ^ (MAX_TYPE << 1);
        int dec2 = ((3 ^ 5) << 4) ^ ((2 ^ 5) << 1);
        int dec3 = (4 << 4) ^ 1;
        int len = code.length();
        char[] arr = new char[len];
        int i;
        // walks from the end, alternating between the two keys
        for (i = len - 1; i >= 0; --i)
        {
            arr[i] = (char)(code.charAt(i) ^ dec3);
            if (--i < 0)
            {
                break;
            }
            arr[i] = (char)(code.charAt(i) ^ dec2);
        }
        return new String(arr);
    }

    public static String typeLabel(int type)
    {
        return typeNameForId(type);
    }

    /**
     * Ids outside 1 to 5 fall to the default case and return a string instead of throwing, unlike
     * typeIdOf.
     */
    public static String typeNameForId(int id)
    {
        switch (id)
        {
            case MIN_TYPE: return MessageDecoder.decode("");
            case SECOND_TYPE: return StringDecoder.decodeString("");
            case MIDDLE_TYPE: return MessageDecoder.decode("");
            case FOURTH_TYPE: return StringDecoder.decodeString("");
            case MAX_TYPE: return MessageDecoder.decode("");
            default: return StringDecoder.decodeString("");
        }
    }

    public static int[] allTypes()
    {
        return new int[]{
            MIN_TYPE,
            SECOND_TYPE,
            MIDDLE_TYPE,
            FOURTH_TYPE,
            MAX_TYPE
        };
    }

    /**
     * Checks run in order, so if two decoded names were equal the earlier one would win. A null or
     * unknown name fails every equals call and reaches the IllegalArgumentException.
     */
    public static int typeIdOf(String name)
    {
        if (MessageDecoder.decode("").equals(name))
        {
            return MIN_TYPE;
        }
        if (StringDecoder.decodeString("").equals(name))
        {
            return SECOND_TYPE;
        }
        if (MessageDecoder.decode("").equals(name))
        {
            return MIDDLE_TYPE;
        }
        if (StringDecoder.decodeString("").equals(name))
        {
            return FOURTH_TYPE;
        }
        if (MessageDecoder.decode("").equals(name))
        {
            return MAX_TYPE;
        }
        throw new IllegalArgumentException(StringDecoder.decodeString(""));
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String prefix(String s) {
        return "";
    }
}
