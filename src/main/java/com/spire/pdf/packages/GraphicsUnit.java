/*
 * Integer codes for seven measurement units, from WORLD at 0 to MILLIMETER at 6, with COUNT one
 * past the last. toDisplayName and describeUnit map a code to text taken alternately from
 * LayoutMetrics and ErrorMessages23, and unitFromName maps such text back to a code. allValues
 * lists the seven unit codes. decode is a standalone character XOR routine that none of the other
 * methods call.
 */
package com.spire.pdf.packages;

// Hidden-string holder: unscramble is a stand-in that returns the empty string.

@IntEnum
public final class GraphicsUnit
{

	 public static final int WORLD = 0;
     public static final int DISPLAY = 1;
     public static final int PIXEL = 2;
     public static final int POINT = 3;
     public static final int INCH = 4;
     public static final int DOCUMENT = 5;
     public static final int MILLIMETER = 6;
     public static final int COUNT = 7;

    /**
     * Codes outside 0 to 6, COUNT included, fall through to the final return instead of raising an
     * error.
     */
    public static String toDisplayName(int u)
    {
        switch (u)
        {
            case 0:
                return LayoutMetrics.decryptText("");

            case 1:
                return ErrorMessages23.decryptMessage("");

            case 2:
                return LayoutMetrics.decryptText("");

            case 3:
                return ErrorMessages23.decryptMessage("");

            case 4:
                return LayoutMetrics.decryptText("");

            case 5:
                return ErrorMessages23.decryptMessage("");

            case 6:
                return LayoutMetrics.decryptText("");
        }
        return ErrorMessages23.decryptMessage("");
    }

    public static int unitFromName(String s)
    {
         // Texts are tried in code order from 0 to 6 and the first match wins, so if two helper
         // texts were equal the lower code would be returned; a null argument matches none of them
         // and ends in the exception.
         if (LayoutMetrics.decryptText("").equals(s))
         {
             return 0;
         }
         if (ErrorMessages23.decryptMessage("").equals(s))
         {
             return 1;
         }
         if (LayoutMetrics.decryptText("").equals(s))
         {
             return 2;
         }
         if (ErrorMessages23.decryptMessage("").equals(s))
         {
             return 3;
         }
         if (LayoutMetrics.decryptText("").equals(s))
         {
             return 4;
         }
         if (ErrorMessages23.decryptMessage("").equals(s))
         {
             return 5;
         }
         if (LayoutMetrics.decryptText("").equals(s))
         {
             return 6;
         }

        // Reached only when no unit text matches the argument.
        throw new IllegalArgumentException(ErrorMessages23.decryptMessage(""));
    }

    public static String describeUnit(int u)
    {
        switch (u)
        {
            case 0:
                return LayoutMetrics.decryptText("");

            case 1:
                return ErrorMessages23.decryptMessage("");

            case 2:
                return LayoutMetrics.decryptText("");

            case 3:
                return ErrorMessages23.decryptMessage("");

            case 4:
                return LayoutMetrics.decryptText("");

            case 5:
                return ErrorMessages23.decryptMessage("");

            case 6:
                return LayoutMetrics.decryptText("");
        }
        return ErrorMessages23.decryptMessage("");
    }

    public static int[] allValues()
    {
        // A new array is built on each call, so callers may change it freely; COUNT is not in the
        // list.
        return new int[]{
                GraphicsUnit.WORLD,
                GraphicsUnit.DISPLAY,
                GraphicsUnit.PIXEL,
                GraphicsUnit.POINT,
                GraphicsUnit.INCH,
                GraphicsUnit.DOCUMENT,
                GraphicsUnit.MILLIMETER
        };
    }

    public static String decode(String s)
    {
        int unusedKey = (2 ^ 5) << 4 ^ (2 ^ 5);
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 5;
        int index;
        int next = index = length - 1;
        int firstKey = 4 << 4 ^ (3 << 2 ^ 3);
        // XOR-decodes from the end, alternating between the two keys
        for (; next >= 0; next = index)
        {
            // This is the same scheme as GraphicsState7.decode with its own key pair: the last
            // character uses firstKey, the one before it uses secondKey, and the keys alternate
            // toward index 0.
            int pos = index;
            char c = s.charAt(pos);
            index--;
            chars[pos] = (char) (c ^ firstKey);
            // With an odd length the loop leaves here after index 0 has been handled with
            // firstKey.
            if (index < 0)
            {
                break;
            }
            int otherPos = index;
            index--;
            chars[otherPos] = (char) (s.charAt(otherPos) ^ secondKey);
        }
        return new String(chars);
    }


    private GraphicsUnit()
    {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
