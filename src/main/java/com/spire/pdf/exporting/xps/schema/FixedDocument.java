package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The pages of one document of a sequence; DocumentReferenceRoot is the part path the pages are
 * resolved against, set when the document is read.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "FixedDocument", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class FixedDocument {
    /**
     * Pages in reading order; each Source resolves against DocumentReferenceRoot.
     */
    @XmlElementAttribute(elementName = "PageContent")
    public PageContent[] PageContent;
    /**
     * Kept out of the markup, so it is null until code sets it, and it never survives a
     * write-and-read round trip.
     */
    @XmlIgnoreAttribute
    public String DocumentReferenceRoot;

    public static String getMessage(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getResource(String value) {
        return "";
    }
}
