package com.spire.pdf.packages;

/**
 * Where a transform writes its result (.NET's XSLT Outputter): elements, attributes, namespace
 * declarations, text, comments and processing instructions, in document order. isEscaping tells
 * whether text goes out in a CDATA section, which setEscaping and setMatched set (the latter for
 * the element being written). release ends the output.
 */
public abstract class TemplateAction
{
    /**
     * Starts an element; endEmptyElement or close ends it.
     */
    public abstract void startElement(String prefix, String localName, String namespaceUri);

    /** Ends the element being written, as an empty element where it has no content. */
    public abstract void endEmptyElement();

    /** Ends the element being written with an end tag. */
    public abstract void close();

    public abstract void addAttribute(String prefix, String localName, String namespaceUri, String value);

    public abstract void addNamespace(String prefix, String namespaceUri);

    public abstract void writeText(String text);

    public abstract void writeComment(String text);

    public abstract void writeProcessingInstruction(String name, String value);

    /**
     * True while text goes out in a CDATA section.
     */
    public abstract boolean isEscaping();

    public abstract void setEscaping(boolean value);

    /**
     * Only sets the escaping state, for the element being written.
     */
    public void setMatched(boolean cdata)
    {
        setEscaping(cdata);
    }

    public abstract void release();
}
