package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyAttributeAttribute;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;

public class AnnotationElement extends SchemaItem {
    private Annotation annotation;
    private String id;
    private XmlAttribute[] unhandledAttributes;

    @XmlElementAttribute(elementName = "annotation", type = Annotation.class)
    public Annotation getAnnotation() {
        return annotation;
    }

    @XmlElementAttribute(elementName = "annotation", type = Annotation.class)
    public void setAnnotation(Annotation value) {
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
        if (unhandledAttributeList != null) {
            unhandledAttributes = (XmlAttribute[]) (XmlAttribute[]) ArrayUtil.castArray(unhandledAttributeList.toArray(VariantConverter.describeType(XmlAttribute.class)));
            unhandledAttributeList = null;
        }

        return unhandledAttributes;
    }

    @XmlAnyAttributeAttribute()
    public void setUnhandledAttributes(XmlAttribute[] value) {
        unhandledAttributes = value;
        unhandledAttributeList = null;
    }
}
