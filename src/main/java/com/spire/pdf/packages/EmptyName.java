package com.spire.pdf.packages;

/**
 * A text node: character data kept as it was given, such as the rules of a style element or the
 * style text of a text block.
 */
public class EmptyName {
    private String content;

    public EmptyName(String content) {
        this.content = content;
    }

    public TextType getType() {
        return TextType.TEXT;
    }

    @Override
    public String toString() {
        // Returns the content as it was given, null included.
        return content;
    }
}
