package com.spire.pdf.packages;

/**
 * What a {@link LineBreakTokenizer} read from one line: the line break that opened it and the
 * white space or text that followed. It is kept with the section's other entries.
 */
public class TokenizerState extends DictEntry {
    /**
     * The line-break text that opened the line.
     */
    private String lineEnd;
    /**
     * The white space or text that followed the break.
     */
    private String text;
    private TokenKind kind;

    public String getLineEnd() {
        return this.lineEnd;
    }

    public void setLineEnd(String value) {
        this.lineEnd = value;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public TokenKind getKind() {
        return this.kind;
    }

    public void setKind(TokenKind value) {
        this.kind = value;
    }
}
