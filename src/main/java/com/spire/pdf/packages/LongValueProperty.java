/*
 * Holds a single mutable long, which is zero after the no-argument constructor. The value is
 * exposed as exactly one attribute whose text comes from describe(). getLabels always returns an
 * empty array.
 */
package com.spire.pdf.packages;

public class LongValueProperty implements ItemSource2, Describable {
    private long longValue;
    public void setLongValue(long value) {
        longValue = value;
    }
    public long getLongValue() {
        return longValue;
    }

    public LongValueProperty(long longValue) {

        this.longValue=longValue;
    }

    public LongValueProperty() {
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }

    @Override
    public String describe() {
        return Strings.formatObjects(RtfPrefix.prefixOf(""), longValue);
    }
    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] { new Attribute2(Names.nameFor(""), describe()) };
    }
}
