package com.aspose.email;

/// <summary>
/// Stand-in for the holder of the library's hidden strings. The hidden strings stay hidden:
/// every decode here returns the empty string, whatever data it is given.
/// </summary>
class StringDecoder {
    private StringDecoder() {
    }

    static String decode(byte[] data) {
        return "";
    }

    static String a(byte[] data) {
        return decode(data);
    }

    static String fromBytes(byte[] data) {
        return decode(data);
    }
}
