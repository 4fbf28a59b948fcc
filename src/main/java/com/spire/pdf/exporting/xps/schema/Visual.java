package com.spire.pdf.exporting.xps.schema;

// Hidden-string holder: decodeString, resolveString are stand-ins that return the empty string.

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "VisualBrush.Visual", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Visual {
    public static String xorDecode(String encoded) {
        int spareKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int remaining = encoded.length();
        char[] decoded = new char[remaining];
        int secondKey = 4 << 4 ^ (2 << 2 ^ 1);
        int firstKey = 2 << 3 ^ 3;
        int index = remaining - 1;

        // Characters are decoded from the end, alternating between the two keys.
        while (index >= 0) {
            decoded[index] = (char)(encoded.charAt(index) ^ firstKey);
            if (--index < 0) {
                break;
            }
            decoded[index] = (char)(encoded.charAt(index) ^ secondKey);
            index--;
        }

        return new String(decoded);
    }

    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "Canvas", type = Canvas.class), @XmlElementAttribute(elementName = "Glyphs", type = Glyphs.class), @XmlElementAttribute(elementName = "Path", type = Path.class)})
    public Object Item;

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String resolveString(String s) {
        return "";
    }
}
