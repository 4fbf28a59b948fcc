/*
 * A gradient stop: a colour string and its position along the gradient.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A colour of a gradient at an offset between 0 and 1.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "GradientStop", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class GradientStop {
    @XmlAttributeAttribute
    public String Color;
    /**
     * No default, so a stop built in code sits at 0.0, the start of the gradient, until Offset is
     * set.
     */
    @XmlAttributeAttribute
    public double Offset;
}
