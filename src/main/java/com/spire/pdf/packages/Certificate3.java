package com.spire.pdf.packages;

/**
 * A CMS attribute as the attribute collections hold it: the attribute type and its values.
 */
public class Certificate3 {
    private final ObjectIdentifier attrType;
    private final AttributeValueSet values;

    /**
     * Type and values are kept as given; neither is checked here.
     */
    public Certificate3(ObjectIdentifier attrType, AttributeValueSet values) {
        this.attrType = attrType;
        this.values = values;
    }

    public ObjectIdentifier getAttrType() {
        return attrType;
    }

    public AttributeValueSet getValues() {
        return values;
    }
}
