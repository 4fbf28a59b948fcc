/*
 * Supplies the attribute table for a signature callback. Each call works on a copy of the
 * attributes given at construction and adds content-type, date and digest entries for any of those
 * keys the copy lacks. getAttributes wraps the result of buildAttributes in an EntryMap, and the
 * options map supplies the "contentType" and "digest" values.
 */
package com.spire.pdf.packages;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

public class AttributeBuilder implements SignatureCallback {
    private final Hashtable attributes;

    @Override
    public EntryMap getAttributes(Map options) {
        return new EntryMap(this.buildAttributes(options));
    }

    public Hashtable buildAttributes(Map options) {
        AlgorithmId contentType;
        AlgorithmAndParams attr;
        // The entries below are added to this copy, so they never reach the stored table and every
        // call starts again from the original attributes.
        Hashtable copy = copyTable(this.attributes);
        // A preset content type wins. Otherwise one is added only when the "contentType" option
        // converts to a non-null AlgorithmId.
        if (!copy.containsKey(AttributeKeys2.CONTENT_TYPE) &&
                (contentType = AlgorithmId.fromObject(options.get("contentType"))) != null) {
            attr = new AlgorithmAndParams(AttributeKeys2.CONTENT_TYPE, new ItemSequence2(contentType));
            copy.put(attr.getAlgorithm(), attr);
        }
        if (!copy.containsKey(AttributeKeys2.DATE)) {
            // Stamped with the current time on each call, so two calls on the same builder can
            // produce different dates.
            attr = new AlgorithmAndParams(AttributeKeys2.DATE, new ItemSequence2(new DateValue(new Date())));
            copy.put(attr.getAlgorithm(), attr);
        }
        if (!copy.containsKey(AttributeKeys2.DIGEST)) {
            byte[] digest = (byte[]) (byte[]) options.get("digest");
            attr = new AlgorithmAndParams(AttributeKeys2.DIGEST, new ItemSequence2(new OctetStringValue(digest)));
            copy.put(attr.getAlgorithm(), attr);
        }
        return copy;
    }

    /**
     * Shallow copy: keys and values are shared with the source table, and only the table itself is
     * new.
     */
    private static Hashtable copyTable(Hashtable table) {
        Hashtable copy = new Hashtable();
        Enumeration e = table.keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            copy.put(key, table.get(key));
        }
        return copy;
    }

    public AttributeBuilder() {
        this.attributes = new Hashtable();
    }

    public AttributeBuilder(EntryMap paramSet) {
        // A null set gives an empty table, so buildAttributes then supplies every default entry it
        // can.
        if (paramSet != null) {
            this.attributes = paramSet.getEntries();
        } else {
            this.attributes = new Hashtable();
        }
    }
}
