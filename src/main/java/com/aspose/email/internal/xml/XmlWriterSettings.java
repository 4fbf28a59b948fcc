/*
 * Holds the layout choices an XML writer reads: the text encoding, whether to indent, the indent
 * and line-break strings, whether to skip the declaration, and whether to close the output. Every
 * setter just stores its value with no check. copy gives a separate settings object with the same
 * values.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * How an XML writer lays out its output: encoding, indentation, line breaks, declaration.
 */
public final class XmlWriterSettings {
    /**
     * Stays null until setEncoding is called; copy shares this same provider object instead of
     * creating a new one.
     */
    private EncodingProvider encoding;
    private boolean indent;
    /**
     * Until a setter replaces them, each level indents by two spaces and each line break is a CR
     * LF pair.
     */
    private String indentChars = "  ";
    private String newLineChars = "\r\n";
    private boolean omitXmlDeclaration;
    private boolean closeOutput;

    public EncodingProvider getEncoding() {
        return encoding;
    }

    public void setEncoding(EncodingProvider value) {
        encoding = value;
    }

    public boolean getIndent() {
        return indent;
    }

    public void setIndent(boolean value) {
        indent = value;
    }

    public String getIndentChars() {
        return indentChars;
    }

    public void setIndentChars(String value) {
        indentChars = value;
    }

    public String getNewLineChars() {
        return newLineChars;
    }

    public void setNewLineChars(String value) {
        newLineChars = value;
    }

    public boolean getOmitXmlDeclaration() {
        return omitXmlDeclaration;
    }

    public void setOmitXmlDeclaration(boolean value) {
        omitXmlDeclaration = value;
    }

    public boolean isCloseOutput() {
        return closeOutput;
    }

    public void setCloseOutput(boolean value) {
        closeOutput = value;
    }

    /**
     * Copies field by field, so later setter calls on either object leave the other unchanged;
     * only the encoding provider object is shared.
     */
    public XmlWriterSettings copy() {
        XmlWriterSettings copy = new XmlWriterSettings();
        copy.encoding = encoding;
        copy.indent = indent;
        copy.indentChars = indentChars;
        copy.newLineChars = newLineChars;
        copy.omitXmlDeclaration = omitXmlDeclaration;
        copy.closeOutput = closeOutput;
        return copy;
    }
}
