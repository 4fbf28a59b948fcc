package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A reference from a fixed document sequence to one of its fixed documents. Its callers also
 * use it as a hidden-string holder: the static decode methods are stand-ins that return the
 * empty string.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "DocumentReference", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class DocumentReference {
    /**
     * The fixed document's part name as a URI. A relative value resolves against the location of
     * the sequence part.
     */
    @XmlAttributeAttribute(dataType = "anyURI")
    public String Source;

    public static String decodeText(String value) {
        return "";
    }

    public static String spr_________________3(String value) {
        return "";
    }
}
