package com.spire.pdf.packages;

import java.util.List;

/**
 * A CMS attribute as the attribute collections hold it: the attribute type and its values.
 */
public class Certificate3 {
    private final ObjectIdentifier attrType;
    private final List<Object> values;

    public Certificate3(ObjectIdentifier attrType, List<Object> values) {
        this.attrType = attrType;
        this.values = values;
    }

    public ObjectIdentifier getAttrType() {
        return attrType;
    }

    public List<Object> getValues() {
        return values;
    }
}
