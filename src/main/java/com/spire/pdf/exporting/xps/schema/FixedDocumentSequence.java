/*
 * Root of a fixed document sequence: an array of references, each pointing through its Source at
 * one fixed document part.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The documents of an XPS package, in order.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "FixedDocumentSequence", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class FixedDocumentSequence {
    /**
     * One DocumentReference element per array slot.
     */
    @XmlElementAttribute(elementName = "DocumentReference")
    public DocumentReference[] DocumentReference;
}
