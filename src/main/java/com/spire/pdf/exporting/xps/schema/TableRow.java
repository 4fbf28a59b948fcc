package com.spire.pdf.exporting.xps.schema;

// Hidden-string holder: getString is a stand-in that returns the empty string.

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "TableRowStructure", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class TableRow {
    public static String xorDecode(String encoded) {
        int spareKey = 5 << 3 ^ (3 ^ 5);
        int remaining = encoded.length();
        char[] decoded = new char[remaining];
        int secondKey = 4 << 3 ^ 2;
        int firstKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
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

    @XmlElementAttribute(elementName = "TableCellStructure")
    public TableCell[] Items;

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }
}
