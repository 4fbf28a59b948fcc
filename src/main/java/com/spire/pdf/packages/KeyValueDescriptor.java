/*
 * Describes a two-part item: getSegments lists a key segment built from keyInfo, then a value
 * segment built from valueInfo, in that order. getLabels always returns an empty array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class KeyValueDescriptor implements ItemSource2 {
    private PdfIntegerObject keyInfo;
    private ByteProperty valueInfo;

    @Override
    public Attribute2[] getSegments() {
        ArrayList a = new ArrayList();
        Class valueType = Attribute2.class;
        msArrayList.add(a, new Attribute2(ResourceStrings.decode(""), keyInfo));
        msArrayList.add(a, new Attribute2("", valueInfo));
        return (Attribute2[])msArrayList.toArray(a, valueType);
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
