/*
 * Represents an ASN.1 sequence of pairs, each pair an inner sequence holding two AlgorithmId
 * values. The pairs can come from a Hashtable of string keys and values, from two parallel arrays,
 * or from one single pair. The result is kept in value and returned as the primitive form.
 * getInstance reuses an existing instance or wraps a cast sequence.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;

public class NameValueArray extends ASN1Object {
    public PdfArray7 value = null;
    public NameValueArray(Hashtable dic) {
        ElementList v = new ElementList();
        // Hashtable enumeration order is not insertion order, so the order of pairs in the
        // encoding follows the table's internal key order.
        for(Enumeration  e = dic.keys(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            // Keys and values are cast to String, so a non-String entry fails with
            // ClassCastException.
            String  value = (String)dic.get(key);
            ElementList vec = new ElementList();
            vec.add(new AlgorithmId(key));
            vec.add(new AlgorithmId(value));
            v.add(new EncodedArray(vec));
        }
        value = new EncodedArray(v);
    }

    private NameValueArray(PdfArray7  seq) {
        this.value = seq;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
    /**
     * Returns the same object when it is already a NameValueArray, wraps the result of
     * PdfArray7.cast for any other non-null object, and returns null for null.
     */
    public static  NameValueArray getInstance(Object obj) {
        if (obj instanceof NameValueArray)
        {
              return (NameValueArray) obj;
          }
          else if (obj != null)

        {
              return new NameValueArray(PdfArray7.cast(obj));
          }

        return null;
    }

    public NameValueArray(AlgorithmId[]  oids, AlgorithmId[]  values) {
        ElementList v = new ElementList();
            // The loop runs over oids.length. A shorter values array throws
            // ArrayIndexOutOfBoundsException, and extra values are ignored.
            for(int i = 0; i != oids.length; i++)
            {
                ElementList vec = new ElementList();
                vec.add(oids[i]);
                vec.add(values[i]);
                v.add(new EncodedArray(vec));
            }
        value = new EncodedArray(v);
    }
    public NameValueArray(AlgorithmId  single, AlgorithmId  value) {
        ElementList v = new ElementList();
            v.add(single);
            v.add(value);
        // Wraps the pair once more, giving an outer sequence with one inner pair. This is the same
        // shape the other constructors produce, here with a single entry.
        this.value = new EncodedArray(new EncodedArray(v));
    }
}
