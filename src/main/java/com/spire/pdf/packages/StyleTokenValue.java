package com.spire.pdf.packages;

/**
 * The keyword the style-token property {@link StyledTokenList} holds; its initial value is default.
 * (TextStyle is a different thing: the length value of the text property {@link StyledText2}.)
 */
public enum StyleTokenValue {
    /**
     * The only keyword, and so also the initial value.
     */
    DEFAULT
}
