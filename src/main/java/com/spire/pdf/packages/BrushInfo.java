package com.spire.pdf.packages;

/**
 * The kind of a piece of the simple HTML a text widget draws, with the tag name that closes it:
 * plain text, labels, underlined text, headings h1-h6 (drawn bold at 32, 23, 19, 15, 13 and 11 points),
 * paragraphs, bold, italic, small and strong text. Only "text", "label", "small" and "strong" stand
 * as plain names in the parser; the other tag names are inferred from the styles the parser gives them.
 */
public enum BrushInfo {
    Text("text"),
    Label("label"),
    UnderlineTag("u"),
    Bold32("h1"),
    Bold23("h2"),
    Bold19("h3"),
    Bold15("h4"),
    Bold13("h5"),
    Bold11("h6"),
    Plain("p"),
    Bold("b"),
    Underline("u"),
    Bold17("h3"),
    Regular16("font"),
    Italic("i"),
    Small("small"),
    Strong("strong"),
    BoldItalic("bi");

    private final String tagName;

    BrushInfo(String tagName) {
        this.tagName = tagName;
    }

    /** The tag name, as it stands in the closing tag. */
    public String getTagName() {
        return tagName;
    }
}
