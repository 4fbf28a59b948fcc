/*
 * ASN.1 object that wraps a sequence whose elements are read back as ExtensionGroup values;
 * toASN1Primitive returns that sequence itself.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class EntryGroupList extends ASN1Object {

    private PdfArray7 elements;

    public static EntryGroupList getInstance(Object o) {
        // An existing instance is passed through, null gives null, and anything else has to cast
        // to PdfArray7.
        if (o instanceof EntryGroupList) {
            return (EntryGroupList) o;
        }

        if (o != null) {
            return new EntryGroupList(PdfArray7.cast(o));
        }

        return null;
    }

    public EntryGroupList(ExtensionGroup table) {
        // Wraps a single group, so the sequence has exactly one element; the AttributeTypeAndValue
        // constructor builds that group from its entries.
        this.elements = new EncodedArray(table);
    }

    private EntryGroupList(PdfArray7 elements) {
        this.elements = elements;
    }

    public EntryGroupList(AttributeTypeAndValue[] entries) {
        this(new ExtensionGroup(entries));
    }


    @Override
    public AsnPrimitive toASN1Primitive() {
        return elements;
    }

    public ExtensionGroup[] toArray() {
        // Gives one result per sequence element, in enumeration order, each converted by
        // ExtensionGroup.getInstance.
        ExtensionGroup[] certificates = new ExtensionGroup[elements.size()];

        int index = 0;
        Enumeration e = elements.getEnumeration();
        while (e.hasMoreElements()) {
            certificates[index++] = ExtensionGroup.getInstance(e.nextElement());
        }
        return certificates;
    }
}
