package com.aspose.email;

/// <summary>
/// Stand-in for the holder of the library's hidden strings. The hidden strings stay hidden:
/// decode returns the empty string, whatever data it is given.
/// </summary>
class EncodedStrings {
    /**
     * No instances are made; the class offers only the static decode.
     */
    private EncodedStrings() {
    }

    static String decode(byte[] data) {
        return "";
    }
}
