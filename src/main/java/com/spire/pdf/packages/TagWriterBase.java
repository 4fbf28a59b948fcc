package com.spire.pdf.packages;

/**
 * Where a transformation's result goes, one markup event at a time: the document's start and end,
 * doc type, elements, attributes, comments, processing instructions and text. TagWriter sends the
 * events on to an XmlWriter.
 */
public abstract class TagWriterBase {
    /** The document starts: the XML declaration for the given encoding (null for none) and standalone kind. */
    public abstract void writeObject(CodePage2 encoding, int standalone);

    /** The document ends. */
    public abstract void closeContent();

    /** A doc type with the given name, public and system identifiers. */
    public abstract void writeOperator(String name, String publicId, String systemId);

    /** An element starts. */
    public abstract void writeTriplet(String prefix, String localName, String ns);

    /** The current element ends. */
    public abstract void closeAll();

    /** The current element ends with a full end tag. */
    public abstract void reset();

    /** An attribute with its value. */
    public abstract void addEntry(String prefix, String localName, String ns, String value);

    /** A comment. */
    public abstract void writeName(String text);

    /** A processing instruction. */
    public abstract void setProperty(String name, String text);

    /** Text, escaped as needed. */
    public abstract void beginElement(String text);

    /** A CDATA section. */
    public abstract void endElement(String text);

    /** Text written as it is. */
    public abstract void writeLine(String text);

    /** White space. */
    public abstract void openElement(String text);

    /** The output is complete. */
    public abstract void flush();
}
