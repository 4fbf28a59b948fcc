package com.spire.pdf.packages;

/**
 * The settings of an {@link XmlWriter}: the text encoding, the conformance level the written XML is
 * checked against (0 automatic, 1 fragment, 2 document; kept as the "max depth"), whether the XML
 * declaration is left out and whether closing the writer closes its output.
 */
public class XmlWriterSettings {
    /**
     * UTF-8 until set.
     */
    private CodePage2 encoding = CodePage2.getUtf8Encoding();
    /**
     * Defaults to 2, document conformance. The setter takes any int without a range check.
     */
    private int maxDepth = 2;
    private boolean omitDeclaration;
    private boolean closeOutput;

    public XmlWriterSettings() {
    }

    public CodePage2 getEncoding() {
        return encoding;
    }

    public void setEncoding(CodePage2 value) {
        encoding = value;
    }

    /** The conformance level: 0 automatic, 1 fragment, 2 document. */
    public int getMaxDepth() {
        return maxDepth;
    }

    public void setMaxDepth(int value) {
        maxDepth = value;
    }

    public boolean isOmitDeclaration() {
        return omitDeclaration;
    }

    public void setOmitDeclaration(boolean value) {
        omitDeclaration = value;
    }

    public boolean isCloseOutput() {
        return closeOutput;
    }

    public void setCloseOutput(boolean value) {
        closeOutput = value;
    }

    public XmlWriterSettings copy() {
        XmlWriterSettings result = new XmlWriterSettings();
        // A shallow copy: the encoding object is shared with this instance.
        result.inheritFrom(this);
        return result;
    }

    /** Takes every setting from the other settings. */
    public void inheritFrom(XmlWriterSettings other) {
        // A null argument throws NullPointerException before any field changes.
        this.encoding = other.encoding;
        this.maxDepth = other.maxDepth;
        this.omitDeclaration = other.omitDeclaration;
        this.closeOutput = other.closeOutput;
    }
}
