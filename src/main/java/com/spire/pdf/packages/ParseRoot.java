/*
 * ASN.1 structure that pairs a digest octet string with an integer serial number and encodes them
 * as a sequence in that order. Instances are built from raw values or parsed from a sequence
 * through getInstance. getInstance passes existing instances through and returns null for null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ParseRoot
    extends ASN1Object
{
    public static ParseRoot getInstance(Object obj) {
        if (obj instanceof ParseRoot) {
            return (ParseRoot)obj;
        }
        else if (obj != null) {
            return new ParseRoot(PdfArray7.cast(obj));
        }

        return null;
    }

    public Asn1OctetString digest;
    public Asn1Integer       serialNumber;

    public ParseRoot(byte[] digest, int serialNumber)
    {
        this.digest = new OctetStringValue(digest);
        this.serialNumber = new Asn1Integer(serialNumber);
    }

    private ParseRoot(PdfArray7 seq)
    {

        // Element 0 must already be an octet string object, or this cast throws.
        digest = (Asn1OctetString)seq.get(0);
        serialNumber = Asn1Integer.getInstance(seq.get(1));
    }

    public byte[] getDigest()
    {
        return digest.getOctets();
    }

    public BigInteger getSerialNumber()
    {
        return serialNumber.getValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(digest);
        v.add(serialNumber);

        return new EncodedArray(v);
    }
}
