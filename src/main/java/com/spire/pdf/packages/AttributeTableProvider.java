/*
 * Exposes eight private property holders through the ItemSource2 interface. The byte property is
 * returned as the only segment, and the other seven are returned as named labels. Each call builds
 * new wrapper objects around the current field values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class AttributeTableProvider implements ItemSource2
{
    private StringValueNode keyName;
    private StringValueNode typeName;
    private StringValueNode dataName;
    private StringValueNode resourceName;
    private ByteProperty cachedKeys;
    private BoolFlag dataValue;
    private BoolFlag resourceValue;
    private FlagSetProperty flags;
    
    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] { new Attribute2("", this.cachedKeys) };
    }
    
    @Override
    public NamedProperty[] getLabels() {
        // Entries are added in a fixed order that alternates between two name decoders, and the
        // array keeps that order, so callers that rely on positions see dataValue first and flags
        // last.
        final ArrayList labels = new ArrayList();
        final Class clazz = NamedProperty.class;
        msArrayList.add(labels, new NamedProperty(LabelDecoder.decodeString(""), this.dataValue));
        msArrayList.add(labels, new NamedProperty(NameDecoder.decodeString(""), this.resourceValue));
        msArrayList.add(labels, new NamedProperty(LabelDecoder.decodeString(""), this.resourceName));
        msArrayList.add(labels, new NamedProperty(NameDecoder.decodeString(""), this.dataName));
        msArrayList.add(labels, new NamedProperty(LabelDecoder.decodeString(""), this.typeName));
        msArrayList.add(labels, new NamedProperty(NameDecoder.decodeString(""), this.keyName));
        msArrayList.add(labels, new NamedProperty(LabelDecoder.decodeString(""), this.flags));
        // The class token gives msArrayList the element type, so the result is a real
        // NamedProperty array that the cast accepts.
        return (NamedProperty[])msArrayList.toArray(labels, clazz);
    }
}
