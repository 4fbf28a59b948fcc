/*
 * Models the wrapper inside a transform property element, which holds a single MatrixTransform
 * child.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The transform of a render-transform or brush-transform property element.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "Transform", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Transform {
    /**
     * The only transform kind this wrapper maps. When it is null, no matrix is present.
     */
    @XmlElementAttribute(elementName = "MatrixTransform")
    public MatrixTransform MatrixTransform;
}
