/*
 * Maps a table cell of XPS document structure to XML. The annotations bind it to the
 * TableCellStructure element and write its row and column spans as attributes. Its child content
 * is held as a mixed array of figures, lists, paragraphs and nested tables. A static XOR routine
 * rebuilds a string one character at a time using two alternating keys.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlChoiceIdentifierAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "TableCellStructure", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class TableCell {
    /**
     * Walks the input from the last character to the first, XORing each with firstKey and
     * secondKey in turn. For a three-character input, indexes 2 and 0 use firstKey and index 1
     * uses secondKey, so the last character always takes firstKey. A null input throws at
     * length().
     */
    public static String xorDecode(String encoded) {
        int spareKey = 4 << 4 ^ (3 << 2 ^ 1);
        int remaining = encoded.length();
        char[] decoded = new char[remaining];
        int secondKey = 4 << 4 ^ (2 << 2 ^ 1);
        int firstKey = 4 << 4 ^ 1;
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
    private int ColumnSpan;
    /**
     * Each entry of Items is one of the four listed types. The choice identifier names
     * ItemsElementName as the parallel array that records which element name each entry is written
     * under.
     */
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "FigureStructure", type = Figure.class), @XmlElementAttribute(elementName = "ListStructure", type = com.spire.pdf.exporting.xps.schema.List.class), @XmlElementAttribute(elementName = "ParagraphStructure", type = Paragraph.class), @XmlElementAttribute(elementName = "TableStructure", type = com.spire.pdf.exporting.xps.schema.Table.class)})
    @XmlChoiceIdentifierAttribute(memberName = "ItemsElementName")
    public Object[] Items;
    public int[] ItemsElementName;
    @XmlAttributeAttribute
    private int RowSpan;

    /**
     * Both spans start at 1, so a new cell covers one row and one column until they are changed.
     */
    public TableCell() {
        this.RowSpan = 1;
        this.ColumnSpan = 1;
    }
}
