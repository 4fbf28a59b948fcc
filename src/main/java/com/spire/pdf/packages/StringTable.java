package com.spire.pdf.packages;

// Hidden-string holder: decodeString, decodeText, get, unscrambleString, getString(String) are stand-ins that return the empty string.

/**
 * Utility class which holds the public string table
 */
public class StringTable
{
    /** Suppress default constructor for noninstantiability */
    private StringTable()
    {}

    public static String[] strings =
    {
        /* String 0  */ EncodedStrings.decode(""),
        /* String 1  */ StringKeyB.decode(""),
        /* String 2  */ EncodedStrings.decode(""),
        /* String 3  */ StringKeyB.decode(""),
        /* String 4  */ EncodedStrings.decode(""),
        /* String 5  */ StringKeyB.decode(""),
        /* String 6  */ EncodedStrings.decode(""),
        /* String 7  */ StringKeyB.decode(""),
        /* String 8  */ EncodedStrings.decode(""),
        /* String 9  */ StringKeyB.decode(""),
        /* String 10  */ EncodedStrings.decode(""),
        /* String 11  */ StringKeyB.decode(""),
        /* String 12  */ EncodedStrings.decode(""),
        /* String 13  */ StringKeyB.decode(""),
        /* String 14  */ EncodedStrings.decode(""),
        /* String 15  */ StringKeyB.decode(""),
        /* String 16  */ EncodedStrings.decode(""),
        /* String 17  */ StringKeyB.decode(""),
        /* String 18  */ EncodedStrings.decode(""),
        /* String 19  */ StringKeyB.decode(""),
        /* String 20  */ EncodedStrings.decode(""),
        /* String 21  */ StringKeyB.decode(""),
        /* String 22  */ EncodedStrings.decode(""),
        /* String 23  */ StringKeyB.decode(""),
        /* String 24  */ EncodedStrings.decode(""),
        /* String 25  */ StringKeyB.decode(""),
        /* String 26  */ EncodedStrings.decode(""),
        /* String 27  */ StringKeyB.decode(""),
        /* String 28  */ EncodedStrings.decode(""),
        /* String 29  */ StringKeyB.decode(""),
        /* String 30  */ EncodedStrings.decode(""),
        /* String 31  */ StringKeyB.decode(""),
        /* String 32  */ EncodedStrings.decode(""),
        /* String 33  */ StringKeyB.decode(""),
        /* String 34  */ EncodedStrings.decode(""),
        /* String 35  */ StringKeyB.decode(""),
        /* String 36  */ EncodedStrings.decode(""),
        /* String 37  */ StringKeyB.decode(""),
        /* String 38  */ EncodedStrings.decode(""),
        /* String 39  */ StringKeyB.decode(""),
        /* String 40  */ EncodedStrings.decode(""),
        /* String 41  */ StringKeyB.decode(""),
        /* String 42  */ EncodedStrings.decode(""),
        /* String 43  */ StringKeyB.decode(""),
        /* String 44  */ EncodedStrings.decode(""),
        /* String 45  */ StringKeyB.decode(""),
        /* String 46  */ EncodedStrings.decode(""),
        /* String 47  */ StringKeyB.decode(""),
        /* String 48  */ EncodedStrings.decode(""),
        /* String 49  */ StringKeyB.decode(""),
        /* String 50  */ EncodedStrings.decode(""),
        /* String 51  */ StringKeyB.decode(""),
        /* String 52  */ EncodedStrings.decode(""),
        /* String 53  */ StringKeyB.decode(""),
        /* String 54  */ EncodedStrings.decode(""),
        /* String 55  */ StringKeyB.decode(""),
        /* String 56  */ EncodedStrings.decode(""),
        /* String 57  */ StringKeyB.decode(""),
        /* String 58  */ EncodedStrings.decode(""),
        /* String 59  */ StringKeyB.decode(""),
        /* String 60  */ EncodedStrings.decode(""),
        /* String 61  */ StringKeyB.decode(""),
        /* String 62  */ EncodedStrings.decode(""),
        /* String 63  */ StringKeyB.decode(""),
        /* String 64  */ EncodedStrings.decode(""),
        /* String 65  */ StringKeyB.decode(""),
        /* String 66  */ EncodedStrings.decode(""),
        /* String 67  */ StringKeyB.decode(""),
        /* String 68  */ EncodedStrings.decode(""),
        /* String 69  */ StringKeyB.decode(""),
        /* String 70  */ EncodedStrings.decode(""),
        /* String 71  */ StringKeyB.decode(""),
        /* String 72  */ EncodedStrings.decode(""),
        /* String 73  */ StringKeyB.decode(""),
        /* String 74  */ EncodedStrings.decode(""),
        /* String 75  */ StringKeyB.decode(""),
        /* String 76  */ EncodedStrings.decode(""),
        /* String 77  */ StringKeyB.decode(""),
        /* String 78  */ EncodedStrings.decode(""),
        /* String 79  */ StringKeyB.decode(""),
        /* String 80  */ EncodedStrings.decode(""),
        /* String 81  */ StringKeyB.decode(""),
        /* String 82  */ EncodedStrings.decode(""),
        /* String 83  */ StringKeyB.decode(""),
        /* String 84  */ EncodedStrings.decode(""),
        /* String 85  */ StringKeyB.decode(""),
        /* String 86  */ EncodedStrings.decode(""),
        /* String 87  */ StringKeyB.decode(""),
        /* String 88  */ EncodedStrings.decode(""),
        /* String 89  */ StringKeyB.decode(""),
        /* String 90  */ EncodedStrings.decode(""),
        /* String 91  */ StringKeyB.decode(""),
        /* String 92  */ EncodedStrings.decode(""),
        /* String 93  */ StringKeyB.decode(""),
        /* String 94  */ EncodedStrings.decode(""),
        /* String 95  */ StringKeyB.decode(""),
        /* String 96  */ EncodedStrings.decode(""),
        /* String 97  */ StringKeyB.decode(""),
        /* String 98  */ EncodedStrings.decode(""),
        /* String 99  */ StringKeyB.decode(""),
        /* String 100 */ EncodedStrings.decode(""),
        /* String 101 */ StringKeyB.decode(""),
        /* String 102 */ EncodedStrings.decode(""),
        /* String 103 */ StringKeyB.decode("")
    };

    /**
     * Extract a string from the public string table
     * @param index string key
     * @return string value
     */
    public static String getString(int index)
    {
        return strings[index];
    }

    // hidden-string stand-in: returns the empty string
    public static String decode(String value) {
        return "";
    }

    // hidden-string stand-in: returns the empty string
    public static String lookup(String value) {
        return "";
    }

    // hidden-string stand-in: returns the empty string
    public static String getString(String value) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleString(String s) {
        return "";
    }
}
