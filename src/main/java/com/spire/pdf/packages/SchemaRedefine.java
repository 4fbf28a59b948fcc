package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The {@code <xs:redefine>} of a schema: the location of the schema document whose types, groups and
 * attribute groups it takes in, and the redefinitions (and annotations) it gives for them.
 */
public class SchemaRedefine extends AnnotatedSchemaItem {
    /**
     * Made empty and never replaced; callers add the redefinitions to the collection the getter
     * returns.
     */
    private XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    public SchemaRedefine() {
    }

    /** The annotations and the redefined simple types, complex types, groups and attribute groups. */
    public XmlSchemaObjectCollection getItems() {
        return items;
    }
}
