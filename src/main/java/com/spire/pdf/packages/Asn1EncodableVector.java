package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The elements of an ASN.1 SEQUENCE or SET being built, in the order they are added; the
 * sequence and set types take one of these to make their contents.
 */
public class Asn1EncodableVector {
    private final ArrayList<Object> elements = new ArrayList<Object>();

    public Asn1EncodableVector() {
    }

    public void add(Object element) {
        elements.add(element);
    }

    public Object get(int index) {
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }
}
