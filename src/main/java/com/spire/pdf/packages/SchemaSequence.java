package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The {@code <xs:sequence>} compositor: particles (elements, group references, wildcards, nested
 * sequences and choices) that must appear in the order given.
 */
public class SchemaSequence extends SchemaGroupBase {
    /**
     * Never null: the getter hands out this live collection, so particles are added through it in
     * document order.
     */
    private XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    public SchemaSequence() {
    }

    @Override
    public XmlSchemaObjectCollection getItems() {
        return items;
    }

    /** Reads an {@code <xs:sequence>} at the reader; null, with an error, when the reader stands elsewhere. */
    public static SchemaSequence parseSequence(DelegatingXmlReader reader, ParentNode parent) {
        return readGroup(new SchemaSequence(), "sequence", reader, parent);
    }
}
