/*
 * Holds a matrix transform as its unparsed Matrix text, plus a Key for use in a resource
 * dictionary.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * An affine transform given as six numbers "m11,m12,m21,m22,offsetX,offsetY".
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "MatrixTransform", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class MatrixTransform {
    /**
     * For example, "1,0,0,1,10,20" keeps the scale and rotation unchanged and moves content 10
     * right and 20 down, since y grows downward on an XPS page.
     */
    @XmlAttributeAttribute
    public String Matrix;
    /**
     * Names the transform within a resource dictionary, so other elements can refer to it by that
     * key.
     */
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;

    public static String decode(String value) {
        return "";
    }

    public static String readErrorPrefix(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }
}
