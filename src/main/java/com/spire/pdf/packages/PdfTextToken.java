/*
 * Text token that keeps its string content in the superclass and always reports TextType.TEXT as
 * its type.
 */
package com.spire.pdf.packages;

public class PdfTextToken extends EmptyName {

    @Override
    public TextType getType() {
        return TextType.TEXT;
    }
    public PdfTextToken(String content) {
        super(content);
    }
}
