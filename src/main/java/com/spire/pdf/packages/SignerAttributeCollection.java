package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The attributes of a signer, signed or unsigned: those a signer's settings give to be added to
 * its signature, and those read from a signer of a decoded signature (each an attribute as
 * AlgorithmAndParams.getInstance takes it).
 */
public class SignerAttributeCollection implements Iterable<Object> {
    private final ArrayList<Object> attributes = new ArrayList<Object>();

    public void add(Object attribute) {
        // Order is kept and duplicates are allowed; nothing is checked on adding.
        attributes.add(attribute);
    }

    public int size() {
        return attributes.size();
    }

    public Object get(int index) {
        return attributes.get(index);
    }

    @Override
    public Iterator<Object> iterator() {
        // Adding during an iteration makes the iterator throw.
        return attributes.iterator();
    }
}
