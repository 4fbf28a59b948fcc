/*
 * Schema item holding an optional annotation child element, an ID-typed "id" attribute and an
 * array of attributes the XML binding could not map to a property. Each getter and setter pair
 * carries the same XML annotation, which tells the serializer what the property binds to.
 * Attributes collected in the inherited pendingAttributes list are turned into an array lazily, on
 * the first read of getUnhandledAttributes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyAttributeAttribute;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;

public class AnnotationElement extends SchemaItem {
    private SchemaAnnotation annotation;
    private String id;
    private XmlAttribute[] unhandledAttributes;

    @XmlElementAttribute(elementName = "annotation", type = SchemaAnnotation.class)
    public SchemaAnnotation getAnnotation() {
        return annotation;
    }

    @XmlElementAttribute(elementName = "annotation", type = SchemaAnnotation.class)
    public void setAnnotation(SchemaAnnotation value) {
        annotation = value;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public String getId() {
        return id;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public void setId(String value) {
        id = value;
    }

    @XmlAnyAttributeAttribute()
    public XmlAttribute[] getUnhandledAttributes() {
        // When attributes were gathered into the inherited pending list, they are converted to an
        // XmlAttribute array once and the list is cleared, so later reads return the cached array.
        if (pendingAttributes != null) {
            unhandledAttributes = (XmlAttribute[]) (XmlAttribute[]) ArrayUtil.castArray(pendingAttributes.toArray(VariantConverter.describeType(XmlAttribute.class)));
            pendingAttributes = null;
        }

        return unhandledAttributes;
    }

    @XmlAnyAttributeAttribute()
    public void setUnhandledAttributes(XmlAttribute[] value) {
        unhandledAttributes = value;
        // Clearing the pending list stops the next getter call from replacing the array that was
        // just set.
        pendingAttributes = null;
    }
}
