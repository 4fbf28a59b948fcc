/*
 * A fixed four-element ASN.1 sequence of an algorithm identifier, two octet strings and an
 * integer. toASN1Primitive writes the fields in that order, and the private constructor reads them
 * back by the same positions. getInstance and getTagged convert other objects into a sequence
 * first.
 */
package com.spire.pdf.packages;

public class KeyData
    extends ASN1Object
{
    public AlgorithmId2         algorithm;
    public Asn1OctetString validFrom;
    public Asn1OctetString        validTo;
    public PdfInteger           serialNumber;


    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList  v = new ElementList();

        // The order must match the positions 0 to 3 read by the private constructor, or a round
        // trip would mix up the fields.
        v.add(algorithm);
        v.add(validFrom);
        v.add(validTo);
        v.add(serialNumber);

        return new EncodedArray(v);
    }

    public PdfInteger getSerialNumber() {
        return serialNumber;
    }

    /**
     * Any non-null object that is not already a KeyData is cast to a sequence and parsed; null
     * gives null.
     */
    public static KeyData getInstance(
        Object  obj)
    {
        if (obj instanceof KeyData)
        {
            return (KeyData)obj;
        }
        else if (obj != null)
        {
            return new KeyData(PdfArray7.cast(obj));
        }

        return null;
    }

    public static KeyData getTagged(PdfValueBase taggedObject, boolean declaredExplicit)
    {
        return getInstance(PdfArray7.fromContent(taggedObject, declaredExplicit));
    }

    public AlgorithmId2 getAlgorithm() {
        return algorithm;
    }

    public KeyData(AlgorithmId2 algorithm, Asn1OctetString validFrom, Asn1OctetString validTo, PdfInteger serialNumber) {
        this.algorithm = algorithm;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.serialNumber = serialNumber;
    }

    public Asn1OctetString getValidFrom() {
        return validFrom;
    }

    public Asn1OctetString getValidTo() {
        return validTo;
    }

    private KeyData(PdfArray7 seq)
    {
        // Only the first element goes through a conversion; the other three are cast directly, so
        // an element of the wrong type throws ClassCastException.
        algorithm = AlgorithmId2.getInstance(seq.get(0));
        validFrom = (Asn1OctetString)seq.get(1);
        validTo = (Asn1OctetString)seq.get(2);
        serialNumber = (PdfInteger)seq.get(3);
    }
}
