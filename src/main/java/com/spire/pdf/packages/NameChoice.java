/*
 * Holds a single name, which must be wrapped with tag 6 and have non-empty text, plus an optional
 * set of full names. The object is encoded as a sequence with the full names under tag 0, when
 * present, followed by the single name under tag 1. getInstance decodes a sequence of one or two
 * tagged elements back into this shape, and toString joins the single name with a bracketed list
 * of the full names.
 */
package com.spire.pdf.packages;

public class NameChoice extends ASN1Object {
    private AlgorithmSet fullNames;
    private AlgorithmWrapper singleName;

    public AlgorithmWrapper getSingleName() {
        return singleName;
    }

    public NameChoice(AlgorithmSet fullNames, AlgorithmWrapper aSingleName) {
        // Rejects a null wrapper, a tag other than 6, or empty text; the value is cast to
        // TextProvider before its text is compared.
        if (aSingleName == null || aSingleName.getTag() != 6
                || ((TextProvider) aSingleName.getValue()).getText().equals("")) {
            throw new IllegalArgumentException(XorStringDecoderA.decode(""));
        }
        this.fullNames = fullNames;
        this.singleName = aSingleName;
    }

    public NameChoice(String single) {
        // A null string is replaced by an empty one before it is wrapped with tag 6.
        this(new AlgorithmWrapper(6, single == null ? "" : single));
    }

    /**
     * Returns the text of every full name.
     *
     * @return the full names as strings, or an empty array when none are set.
     */
    public String[] getNames() {
        if (this.fullNames == null) {
            return new String[0];
        }

        AlgorithmWrapper[] _items = this.fullNames.toArray();
        String[] _result = new String[_items.length];
        for (int i = 0; i < _items.length; i++) {
            ASN1Object _value = _items[i].getValue();
            // Values that do not provide text fall back to toString, so the result keeps one entry
            // per full name.
            if (_value instanceof TextProvider) {
                _result[i] = ((TextProvider) _value).getText();
            } else {
                _result[i] = _value.toString();
            }
        }
        return _result;
    }

    public NameChoice(AlgorithmWrapper singleName) {
        this(null, singleName);
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer(ArchiveEntry2.decodeXorText("") + this.getSingleNameText() + (XorStringDecoderA.decode("")));
        // The bracketed branch runs only when at least one name exists, so names[0] is always
        // present there.
        if (this.fullNames == null || this.fullNames.toArray().length == 0) {
            result.append(ArchiveEntry2.decodeXorText(""));
        } else {
            String[] names = this.getNames();
            result.append('[').append(names[0]);
            for (int i = 1; i < names.length; i++) {
                result.append(XorStringDecoderA.decode("")).append(names[i]);
            }
            result.append(']');
        }
        return result.toString();
    }

    public String getSingleNameText() {
        return ((TextProvider) this.singleName.getValue()).getText();
    }

    public AlgorithmSet getFullNames() {
        return fullNames;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector _vector = new Asn1EncodableVector();
        // Tag 0 comes before tag 1 in the encoding, and the private sequence constructor reads the
        // tags back.
        if (this.fullNames != null) {
            _vector.add(new PdfPrimitive(false, 0, this.fullNames));
        }
        _vector.add(new PdfPrimitive(true, 1, this.singleName));
        return new EncodedArray(_vector);
    }

    public static NameChoice getInstance(Object obj) {
        if (obj instanceof NameChoice) {
            return (NameChoice) obj;
        }

        if (obj != null) {
            return new NameChoice(PdfArray7.cast(obj));
        }

        return null;
    }

    private NameChoice(PdfArray7 seq) {
        // Only one or two elements are accepted; any other count throws with the size appended to
        // the message.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException(ArchiveEntry2.decodeXorText("") + seq.size());
        }

        int _i = 0;
        while (_i != seq.size()) {
            PdfValueBase _sq = PdfValueBase.fromObject(seq.get(_i));
            // Each element's size() chooses its field; if the same tag appears twice, the later
            // element overwrites the earlier one.
            switch (_sq.size()) {
                case 0:
                    fullNames = AlgorithmSet.getInstance(_sq, false);
                    break;
                case 1:
                    singleName = AlgorithmWrapper.getInstance(_sq, true);
                    break;
                default:
                    throw new IllegalArgumentException(XorStringDecoderA.decode(""));
            }
            _i++;
        }
    }
}
