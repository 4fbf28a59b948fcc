package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The resources of a canvas or page: one resource dictionary, inline or in another part.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "Resources", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Resources {
    /**
     * A Resources element holds exactly one dictionary. To use resources from another part, set
     * that dictionary's Source rather than adding a second one.
     */
    @XmlElementAttribute(elementName = "ResourceDictionary")
    public ResourceDictionary ResourceDictionary;
}
