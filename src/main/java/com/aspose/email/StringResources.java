package com.aspose.email;

/// <summary>
/// Stand-in for the holder of the template engine's hidden strings. The hidden strings stay hidden:
/// decode returns the empty string, whatever data it is given.
/// </summary>
class StringResources {
    private StringResources() {
    }

    static String decode(byte[] data) {
        // The data is never read, so null is accepted as well.
        return "";
    }
}
