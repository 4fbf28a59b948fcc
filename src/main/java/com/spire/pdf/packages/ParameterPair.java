/*
 * Holds an identifier tag and a sequence of integer elements as an ASN.1 object. It is either
 * parsed from a two-element sequence or built from a string or tag and a list of values.
 * getInstance returns an existing ParameterPair unchanged, parses any other non-null object as a
 * sequence, and returns null for null. toArray converts the stored elements to Asn1Integer values,
 * and toASN1Primitive re-encodes the identifier and elements as a two-element sequence.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

@SuppressWarnings("ALL")
public class ParameterPair extends ASN1Object {
    private ContextTag identifier;
    private PdfArray7 elements;

    private ParameterPair(PdfArray7 seq) {
        // Exactly two elements are required, and the actual size is appended to the error message.
        if (seq.size() != 2) {
            throw new IllegalArgumentException(MessageText.get("") + seq.size());
        }

        identifier = ContextTag.of(seq.get(0));
        elements = PdfArray7.cast(seq.get(1));
    }

    public static ParameterPair getInstance(Object obj) {
        if (obj instanceof ParameterPair) {
            return (ParameterPair) obj;
        } else if (obj != null) {
            return new ParameterPair(PdfArray7.cast(obj));
        }

        return null;
    }

    /**
     * Each element is converted on every call into a new array, so an empty element sequence
     * yields an empty array.
     */
    public Asn1Integer[] toArray() {
        Asn1Integer[] values = new Asn1Integer[elements.size()];

        for (int i = 0; i != values.length; i++) {
            values[i] = Asn1Integer.getInstance(elements.get(i));
        }

        return values;
    }

    /**
     * Keeps the enumeration order and accepts only BigInteger and Integer values; any other value,
     * including null, throws IllegalArgumentException before the pair is built.
     */
    private static ElementList buildElements(Vector values) {
        ElementList elements = new ElementList();

        for (Enumeration en = values.elements(); en.hasMoreElements(); ) {
            Object o = en.nextElement();

            if (o instanceof BigInteger) {
                elements.add(new Asn1Integer((BigInteger) o));
            } else if (o instanceof Integer) {
                elements.add(new Asn1Integer(((Integer) o).intValue()));
            } else {
                throw new IllegalArgumentException();
            }
        }

        return elements;
    }

    public ParameterPair(String identifier, Vector elements) {
        this(identifier, buildElements(elements));
    }

    public ParameterPair(String identifier, ElementList elements) {
        // The string identifier is wrapped first in a NameObject and then in a ContextTag.
        this(new ContextTag(new NameObject(identifier)), elements);
    }

    public ParameterPair(ContextTag identifier, ElementList elements) {
        this.identifier = identifier;
        // The element list is wrapped as an EncodedArray sequence so it can be stored in the same
        // field the parsing constructor fills.
        this.elements = new EncodedArray(elements);
    }

    public ContextTag getIdentifier() {
        return identifier;
    }

    /**
     * Encodes as a sequence of the identifier followed by the element sequence.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList obj = new ElementList();

        obj.add(identifier);
        obj.add(elements);

        return new EncodedArray(obj);
    }
}
