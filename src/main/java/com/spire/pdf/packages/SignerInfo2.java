/*
 * Holds a version and three optional parts, and converts them to and from a sequence. The private
 * constructor reads element 0 as the version, then takes signedAttributes and digestAlgorithm only
 * when the next element has the matching type, and takes whatever element follows as
 * unsignedAttributes. toASN1Primitive writes the parts in the same order and skips null ones, so a
 * parsed object encodes back in its original order.
 */
package com.spire.pdf.packages;

public class SignerInfo2 extends ASN1Object
{
    private PdfBooleanFactory version;

    private NameObject signedAttributes;

    private NameObject2 digestAlgorithm;

    private SignerAttributes unsignedAttributes;

    /**
     * The same object is returned unchanged, any other non-null value is cast with PdfArray7.cast
     * and parsed, and null gives null.
     */
    public static SignerInfo2 getInstance(Object obj) {
        if (obj instanceof SignerInfo2) {
            return ((SignerInfo2) obj);
        }
        if (obj != null) {
            return new SignerInfo2(PdfArray7.cast(obj));
        }
        return null;
    }

    public NameObject getSignedAttributes() {
        return signedAttributes;
    }

    public SignerAttributes getUnsignedAttributes() {
        return unsignedAttributes;
    }

    public SignerInfo2(
        PdfBooleanFactory version,
        NameObject  signedAttributes,
        NameObject2      digestAlgorithm,
        SignerAttributes        unsignedAttributes)
    {
        this.version = version;
        this.signedAttributes = signedAttributes;
        this.digestAlgorithm = digestAlgorithm;
        this.unsignedAttributes = unsignedAttributes;
    }

    private SignerInfo2(
        PdfArray7  seq)
    {

        version = PdfBooleanFactory.getInstance(seq.get(0));

        int index = 1;

        // Example: [version, a NameObject2, X] leaves signedAttributes null, takes digestAlgorithm
        // from index 1 and passes X to SignerAttributes.fromObject.
        if (index < seq.size() && seq.get(index) instanceof NameObject)
        {
            signedAttributes = NameObject.getInstance(seq.get(index++));
        }

        if (index < seq.size() && seq.get(index) instanceof NameObject2)
        {
            digestAlgorithm = NameObject2.getInstance(seq.get(index++));
        }

        // Unlike the two checks above, this one does no type test, and elements after this one are
        // ignored.
        if (index < seq.size())
        {
            unsignedAttributes = SignerAttributes.fromObject(seq.get(index++));
        }
    }

    public boolean hasDefaultVersion()
    {
        // Throws a NullPointerException when the public constructor was given a null version.
        return version.isTrue();
    }

    public NameObject2 getDigestAlgorithm()
    {
        return digestAlgorithm;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(version);
        if (signedAttributes != null)
        {
            v.add(signedAttributes);
        }
        if (digestAlgorithm != null)
        {
            v.add(digestAlgorithm);
        }

        if (unsignedAttributes != null)
        {
            v.add(unsignedAttributes);
        }
        return new EncodedArray(v);
    }
}
