/*
 * Exposes an array of EncodingSettings as property entries. getSegments always returns an empty
 * array. getLabels wraps each entry in a NamedProperty, in array order, each named by
 * ParseMessages.ns("").
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The tab stops a paragraph's properties define, listed as one nested property each.
 */
public class ColumnDefinitions implements ItemSource2 {
    private final EncodingSettings[] entries;

    public ColumnDefinitions(EncodingSettings[] entries) {
        this.entries = entries;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        ArrayList<NamedProperty> list = new ArrayList<NamedProperty>();
        // A null array gives an empty result rather than failing.
        if (entries != null) {
            for (EncodingSettings item : entries) {
                msArrayList.add(list, new NamedProperty(ParseMessages.ns(""), item));
            }
        }
        return (NamedProperty[]) msArrayList.toArray(list, NamedProperty.class);
    }
}
