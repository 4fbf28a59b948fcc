/*
 * Holds a key structure as an ASN.1 sequence of version 0, an algorithm identifier, an octet
 * string holding the encoded key, and an optional implicitly tagged [0] element. One constructor
 * builds it from parts by encoding the key object into octets, another parses an existing sequence
 * and checks the version. getInstance and getTagged turn general ASN.1 values into instances.
 * parseContent, getPrivateKey and getKeyBytes decode the stored octets back into an ASN.1 object.
 */
package com.spire.pdf.packages;

// Hidden-string holder: encodeAs is a stand-in that returns the empty string.

import java.io.IOException;
import java.util.Enumeration;

public class Payload extends ASN1Object
{
    private Asn1OctetString macData;
    private AlgorithmId2 authSafe;
    private ArrayDecoder optionalData;

    /**
     * Elements are added in the same order the parsing constructor reads them; the tagged element
     * is written only when optionalData is set, so parsing must treat it as optional.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        final Asn1EncodableVector asn1EncodableVec = new Asn1EncodableVector();
        asn1EncodableVec.add(new Asn1Integer(0L));
        asn1EncodableVec.add(this.authSafe);
        asn1EncodableVec.add(this.macData);
        if (this.optionalData != null) {
            asn1EncodableVec.add(new PdfPrimitive(false, 0, this.optionalData));
        }
        return new EncodedArray(asn1EncodableVec);
    }

    /**
     * Any IOException from decoding the octets becomes an unchecked IllegalStateException, so
     * callers of this accessor need not handle checked exceptions.
     */
    public AsnPrimitive getPrivateKey() {
        try {
            return this.parseContent().getResources();
        }
        catch (IOException e) {
            throw new IllegalStateException(MessageDecoder.decode(""));
        }
    }

    /**
     * An existing instance is returned as it is, null gives null, and any other value is cast to a
     * sequence and parsed, which checks the version.
     */
    public static Payload getInstance(final Object o) {
        if (o instanceof Payload) {
            return (Payload)o;
        }
        if (o != null) {
            return new Payload(PdfArray7.cast(o));
        }
        return null;
    }

    public AlgorithmId2 getAuthSafe() {
        return this.authSafe;
    }

    /**
     * Returns the same field as getAuthSafe.
     */
    public AlgorithmId2 getAuthSafeInfo() {
        return this.authSafe;
    }

    /**
     * The key object is encoded right away and only its bytes are kept, so later changes to
     * propertyHolder2 do not show up here.
     */
    public Payload(final AlgorithmId2 authSafe, final PropertyHolder2 propertyHolder2, final ArrayDecoder optionalData) throws IOException {
        this.macData = new OctetStringValue(propertyHolder2.getResources().getEncoded(""));
        this.authSafe = authSafe;
        this.optionalData = optionalData;
    }

    public ArrayDecoder getOptionalData() {
        return this.optionalData;
    }

    /**
     * The flag is passed on to PdfArray7.fromContent when the sequence is unwrapped from the
     * tagged value.
     */
    public static Payload getTagged(final PdfValueBase pdfValueBase, final boolean b) {
        return getInstance(PdfArray7.fromContent(pdfValueBase, b));
    }

    /**
     * Elements are read in a fixed order; a first element other than the integer 0 is rejected
     * with IllegalArgumentException, and a fourth element, when present, becomes optionalData.
     */
    public Payload(final PdfArray7 ph) {
        final Enumeration getEnumeration = ph.getEnumeration();
        if (((Asn1Integer) getEnumeration.nextElement()).getValue().intValue() != 0) {
            throw new IllegalArgumentException(ErrorTextDecoder.decode(""));
        }
        this.authSafe = AlgorithmId2.getInstance(getEnumeration.nextElement());
        this.macData = Asn1OctetString.getInstance(getEnumeration.nextElement());
        if (getEnumeration.hasMoreElements()) {
            this.optionalData = ArrayDecoder.fromParsed((PdfValueBase)getEnumeration.nextElement(), false);
        }
    }

    public Payload(final AlgorithmId2 algorithmId2, final PropertyHolder2 propertyHolder2) throws IOException {
        this(algorithmId2, propertyHolder2, (ArrayDecoder)null);
    }

    /**
     * Decodes the stored octets on each call, so every call returns a freshly parsed object.
     */
    public PropertyHolder2 parseContent() throws IOException {
        return AsnPrimitive.fromBytes(this.macData.getOctets());
    }

    /** The private key's own structure, under the name the multivariate key factory uses. */
    public PropertyHolder2 getKeyBytes() throws IOException {
        return parseContent();
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String encodeAs(String s) {
        return "";
    }
}
