package com.spire.pdf.exporting.xps.schema;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "StoryFragmentReference", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class StoryFragmentReference {
    public static String xorDecode(String encoded) {
        int spareKey = 4 << 4 ^ 5 << 1;
        int remaining = encoded.length();
        char[] decoded = new char[remaining];
        int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
        int firstKey = 1 << 3 ^ 5;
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

    @XmlAttributeAttribute
    public String FragmentName;
    @XmlAttributeAttribute
    public int Page;

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
