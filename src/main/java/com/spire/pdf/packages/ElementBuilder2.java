package com.spire.pdf.packages;

/**
 * Writes one element through the HTML writer: its start, its attributes, and its end.
 */
public class ElementBuilder2 {
    private final HtmlWriter writer;

    public ElementBuilder2(HtmlWriter writer) {
        this.writer = writer;
    }

    /**
     * Returns the builder so attribute calls can follow in a chain.
     */
    public ElementBuilder2 start(ElementTag tag) {
        writer.openElement(tag);
        return this;
    }

    public ElementBuilder2 attribute(HtmlAttribute attribute, String value) {
        writer.writeAttribute(attribute, value);
        return this;
    }

    /**
     * Ends the element; it returns nothing, so it closes the chain.
     */
    public void close() {
        writer.finishElement();
    }
}
