/*
 * Pairs an optional ParameterPair key with an optional TextValue. It encodes only the parts that
 * are present as a DER sequence and decodes from a sequence of one or two elements.
 */
package com.spire.pdf.packages;

public class NamedValue extends Asn1Encodable {
    private ParameterPair key;
    private TextValue value;

    public NamedValue(ParameterPair char2String, String string) {
        this(char2String, new TextValue(string));
    }

    public ParameterPair getKey() {
        return key;
    }

    public TextValue getValue() {
        return value;
    }

    private NamedValue(PdfArray7 seq) {
        if (seq.size() == 2) {
            key = ParameterPair.getInstance(seq.get(0));
            value = TextValue.fromPrimitive(seq.get(1));
        }
        else if (seq.size() == 1) {
            if (seq.get(0).toPrimitive() instanceof PdfArray7) {
                key = ParameterPair.getInstance(seq.get(0));
            }
            else {
                value = TextValue.fromPrimitive(seq.get(0));
            }
        }
        else {
            // Zero elements, or more than two, are rejected with a message ending in the actual
            // size.
            throw new IllegalArgumentException(ErrorMessages.text("") + seq.size());
        }
    }

    @Override
    public AsnPrimitive toPrimitive() {
        ElementList elements = new ElementList();
        if (key != null) {
            elements.add(key);
        }
        if (value != null) {
            elements.add(value);
        }
        return new DerSequence(elements);
    }

    public NamedValue(ParameterPair key, TextValue value) {
        this.key = key;
        this.value = value;
    }

    public static NamedValue getInstance(Object o) {
        if (o instanceof NamedValue) {
            return (NamedValue) o;
        }

        if (o != null) {
            return new NamedValue(PdfArray7.cast(o));
        }

        return null;
    }
}
