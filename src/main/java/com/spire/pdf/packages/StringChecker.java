package com.spire.pdf.packages;

/**
 * Whether text holds only characters that XML allows (XML 1.0, production 2: tab, line feed,
 * carriage return, U+0020 to U+D7FF, U+E000 to U+FFFD, and U+10000 to U+10FFFF as surrogate pairs).
 */
public final class StringChecker {

    private StringChecker() {
    }

    public static boolean isValid(String value) {
        // Null counts as valid text.
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c < 0xD800) || (c >= 0xE000 && c <= 0xFFFD)) {
                continue;
            }
            // A high surrogate passes only with a low one right after it; a lone surrogate, U+FFFE
            // and U+FFFF all fail.
            if (Character.isHighSurrogate(c) && i + 1 < value.length() && Character.isLowSurrogate(value.charAt(i + 1))) {
                // Skips the low half that has just been checked.
                i++;
                continue;
            }
            return false;
        }
        return true;
    }
}
