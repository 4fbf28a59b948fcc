package com.aspose.email;

/// <summary>
/// Stand-in for a holder of hidden strings. The hidden strings stay hidden:
/// decode returns the empty string, whatever data it is given.
/// </summary>
class CharUtils {
    private CharUtils() {
    }

    /**
     * Returns the empty string for any input, null included; the bytes are never read.
     */
    static String decode(byte[] data) {
        return "";
    }
}
