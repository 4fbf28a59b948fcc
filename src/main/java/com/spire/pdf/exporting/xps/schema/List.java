package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The ListStructure element of an XPS document structure: a list that a story's table cell may hold.
 * Its callers also use it as a hidden-string holder: decode and decodeString are stand-ins that
 * return the empty string; the strings stay hidden.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "ListStructure", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class List {

    public static String decode(String s) {
        return "";
    }

    public static String decodeString(String s) {
        return "";
    }
}
