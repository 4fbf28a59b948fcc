/*
 * Stores a name, value and title as mutable strings and exposes them through ItemSource2: the
 * title as a single label, and the name and value as two segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class NamedValue implements ItemSource2 {
    private String title;
    private String value;
    private String name;

    public void setTitle(String value) {
        this.title = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[]{new NamedProperty("", this.title)};
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public Attribute2[] getSegments() {
        // A fresh array is built on each call, so field changes show up in the next result. Null
        // fields are passed through as they are.
        ArrayList<Attribute2> list = new ArrayList();
        msArrayList.add(list, new Attribute2("name", this.name));
        msArrayList.add(list, new Attribute2("", EncodedStrings.xorString(""), this.value, ""));
        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    public String getTitle() {
        return this.title;
    }
}
