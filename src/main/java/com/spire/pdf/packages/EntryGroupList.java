package com.spire.pdf.packages;

import java.util.Enumeration;

public class EntryGroupList extends ASN1Object {

    private PdfArray7 elements;

    public static EntryGroupList getInstance(Object o) {
        if (o instanceof EntryGroupList) {
            return (EntryGroupList) o;
        }

        if (o != null) {
            return new EntryGroupList(PdfArray7.cast(o));
        }

        return null;
    }

    public EntryGroupList(EntryGroup table) {
        this.elements = new EncodedArray(table);
    }

    private EntryGroupList(PdfArray7 elements) {
        this.elements = elements;
    }

    public EntryGroupList(GroupEntry[] entries) {
        this(new EntryGroup(entries));
    }


    @Override
    public AsnPrimitive toASN1Primitive() {
        return elements;
    }

    public EntryGroup[] toArray() {
        EntryGroup[] certificates = new EntryGroup[elements.size()];

        int index = 0;
        Enumeration e = elements.getEnumeration();
        while (e.hasMoreElements()) {
            certificates[index++] = EntryGroup.getInstance(e.nextElement());
        }
        return certificates;
    }
}
