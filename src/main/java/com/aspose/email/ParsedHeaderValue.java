package com.aspose.email;

/**
 * A header value kept as its unfolded text: line folds are joined and the ends trimmed.
 */
class ParsedHeaderValue {
    private final String text;

    ParsedHeaderValue() {
        this("");
    }

    ParsedHeaderValue(String text) {
        // A line break and the spaces or tabs after it become one space, so "a\r\n\t b" gives "a
        // b". Null gives an empty string.
        this.text = text == null ? "" : text.replaceAll("\\r?\\n[ \\t]+", " ").trim();
    }

    /**
     * Gets the unfolded text.
     */
    final String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
