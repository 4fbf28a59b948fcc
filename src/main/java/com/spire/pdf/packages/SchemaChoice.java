package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The {@code <xs:choice>} compositor: particles (elements, group references, wildcards, nested
 * sequences and choices) of which one appears.
 */
public class SchemaChoice extends SchemaGroupBase {
    /**
     * Starts empty and is never replaced, so callers add particles to the collection the getter
     * returns.
     */
    private XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    public SchemaChoice() {
    }

    @Override
    public XmlSchemaObjectCollection getItems() {
        return items;
    }

    /** Reads an {@code <xs:choice>} at the reader; null, with an error, when the reader stands elsewhere. */
    public static SchemaChoice parseChoice(DelegatingXmlReader reader, ParentNode parent) {
        // The local name tells the shared group reader which compositor it must find at the
        // reader.
        return readGroup(new SchemaChoice(), "choice", reader, parent);
    }
}
