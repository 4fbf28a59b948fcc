/*
 * Keeps PropertyHolder2 values keyed by AlgorithmId in a Hashtable, with a Vector recording each
 * key once in first-insertion order. store updates both, lookup reads the map, and
 * enumerateElements and writeEntries walk the Vector, so output follows insertion order.
 * writeEntries emits an empty Hashtable and Vector when there are no keys, and otherwise one byte
 * array of key/value pairs; readEntries accepts either shape.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class OrderedDictionary implements ElementStore {
    private Hashtable valueMap;
    private java.util.Vector keyOrder;

    /**
     * Returns the field itself, so anything added or removed through it changes the order that
     * store and writeEntries depend on.
     */
    public java.util.Vector getKeyOrder() {
        return keyOrder;
    }

    public int size() {
        return keyOrder.size();
    }

    @Override
    public Enumeration enumerateElements() {
        return keyOrder.elements();
    }

    // Accepts either the empty form (Hashtable + Vector) or a byte array of alternating keys and values
    public void readEntries(ObjectInputStream source) throws IOException, ClassNotFoundException {
        Object o = source.readObject();
        if (o instanceof Hashtable) {
            valueMap = (Hashtable) o;
            keyOrder = (java.util.Vector) source.readObject();
        } else {
            // This branch adds to the current contents without clearing them, whereas the
            // Hashtable branch above replaces both fields.
            ContentStream reader = new ContentStream((byte[]) o);
            AlgorithmId key;
            // Entries are read as key/value pairs until readNext returns null. A non-AlgorithmId in a
            // key position throws ClassCastException, and repeated keys keep their first position
            // but their last value.
            while ((key = (AlgorithmId) reader.readObject()) != null) {
                store(key, reader.readObject());
            }
        }
    }

    public OrderedDictionary(Hashtable valueMap, java.util.Vector keyOrder) {
        this.valueMap = valueMap;
        this.keyOrder = keyOrder;
    }

    @Override
    public void store(AlgorithmId key, PropertyHolder2 value) {
        if (valueMap.containsKey(key)) {
            valueMap.put(key, value);
        } else {
            valueMap.put(key, value);
            keyOrder.addElement(key);
        }
    }

    @Override
    public PropertyHolder2 lookup(AlgorithmId key) {
        return (PropertyHolder2) valueMap.get(key);
    }

    public OrderedDictionary() {
        this(new Hashtable(), new java.util.Vector());
    }

    public void writeEntries(ObjectOutputStream target) throws IOException {
        // Empty output uses the Hashtable-then-Vector form, which is what sends readEntries into
        // its first branch.
        if (keyOrder.size() == 0) {
            target.writeObject(new Hashtable());
            target.writeObject(new java.util.Vector());
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        DataSink writer = new DataSink(stream);
        Enumeration elements = enumerateElements();
        while (elements.hasMoreElements()) {
            AlgorithmId key = (AlgorithmId) elements.nextElement();
            writer.writeObject(key);
            writer.writeObject((PropertyHolder2) valueMap.get(key));
        }
        target.writeObject(stream.toByteArray());
    }

    public Hashtable getValueMap() {
        return valueMap;
    }
}
