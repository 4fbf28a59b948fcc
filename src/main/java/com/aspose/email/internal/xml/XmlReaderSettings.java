/*
 * Holds reader options in plain fields with getters and setters; nothing here checks values, so
 * any int is accepted as a conformance level.
 */
package com.aspose.email.internal.xml;

/// <summary>
/// Options of an XML reader (.NET System.Xml.XmlReaderSettings).
/// </summary>
public class XmlReaderSettings {
    /**
     * Character checking starts on; the three ignore flags start false.
     */
    private boolean checkCharacters = true;
    /**
     * Starts at 2, which the getter's comment labels Document.
     */
    private int conformanceLevel = 2;
    private boolean ignoreComments;
    private boolean ignoreProcessingInstructions;
    private boolean ignoreWhitespace;
    /**
     * Null until a caller sets one.
     */
    private XmlResolver xmlResolver;

    public boolean getCheckCharacters() {
        return checkCharacters;
    }

    public void setCheckCharacters(boolean value) {
        checkCharacters = value;
    }

    /// <summary>0 Auto, 1 Fragment, 2 Document.</summary>
    public int getConformanceLevel() {
        return conformanceLevel;
    }

    public void setConformanceLevel(int value) {
        conformanceLevel = value;
    }

    public boolean getIgnoreComments() {
        return ignoreComments;
    }

    public void setIgnoreComments(boolean value) {
        ignoreComments = value;
    }

    public boolean getIgnoreProcessingInstructions() {
        return ignoreProcessingInstructions;
    }

    public void setIgnoreProcessingInstructions(boolean value) {
        ignoreProcessingInstructions = value;
    }

    public boolean getIgnoreWhitespace() {
        return ignoreWhitespace;
    }

    public void setIgnoreWhitespace(boolean value) {
        ignoreWhitespace = value;
    }

    public XmlResolver getXmlResolver() {
        return xmlResolver;
    }

    public void setXmlResolver(XmlResolver value) {
        xmlResolver = value;
    }
}
