/*
 * Converts between a DVCS path-check input and its ASN.1 sequence: getInstance or parse reads a
 * sequence through the private constructor, and toASN1Primitive rebuilds one. Reading and writing
 * agree on layout: the policy set first, then the optional flags.
 */
package com.spire.pdf.packages;

/**
 * The input of a DVCS certificate path check (RFC 3029, PathProcInput): the acceptable policies
 * (a SEQUENCE OF PolicyInformation, kept as read), whether policy mapping is inhibited, whether
 * an explicit policy is required [0] and whether anyPolicy is inhibited [1]. The flags default
 * to false and are written only when set.
 */
public class PathProcInput extends ASN1Object
{
    private final PdfArray7 acceptablePolicySet;
    private boolean inhibitPolicyMapping;
    private boolean explicitPolicyReqd;
    private boolean inhibitAnyPolicy;

    private PathProcInput(PdfArray7 seq)
    {
        // Element 0 is always taken as the policy set, so the flag loop starts at index 1.
        this.acceptablePolicySet = PdfArray7.cast(seq.get(0));
        for (int i = 1; i < seq.size(); i++)
        {
            PropertyHolder2 item = seq.get(i);
            // An untagged boolean sets inhibitPolicyMapping, and a later one overwrites it.
            // Elements that are neither booleans nor tagged are skipped.
            if (item instanceof PdfBooleanFactory)
            {
                this.inhibitPolicyMapping = ((PdfBooleanFactory)item).isTrue();
            }
            else if (item instanceof PdfValueBase)
            {
                PdfValueBase tagged = (PdfValueBase)item;
                switch (tagged.getTagNumber())
                {
                case 0:
                    // The false passed here matches the false used for tags 0 and 1 when writing,
                    // so a written value reads back the same.
                    this.explicitPolicyReqd = PdfBooleanFactory.fromValue(tagged, false).isTrue();
                    break;
                case 1:
                    this.inhibitAnyPolicy = PdfBooleanFactory.fromValue(tagged, false).isTrue();
                    break;
                default:
                    // Any tag other than 0 or 1 rejects the whole input.
                    throw new IllegalArgumentException("unknown tag encountered: " + tagged.getTagNumber());
                }
            }
        }
    }

    public static PathProcInput getInstance(Object obj)
    {
        if (obj instanceof PathProcInput)
        {
            // An existing instance is returned as is, not rebuilt.
            return (PathProcInput)obj;
        }
        if (obj != null)
        {
            return new PathProcInput(PdfArray7.cast(obj));
        }

        return null;
    }

    public static PathProcInput parse(PdfValueBase tagged, boolean explicit)
    {
        return getInstance(PdfArray7.fromContent(tagged, explicit));
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        v.add(this.acceptablePolicySet);
        // Only true flags are written, so a read input holding an explicit false boolean comes
        // back without that element.
        if (this.inhibitPolicyMapping)
        {
            v.add(PdfBooleanFactory.ofBoolean(true));
        }
        if (this.explicitPolicyReqd)
        {
            v.add(new PdfPrimitive(false, 0, PdfBooleanFactory.ofBoolean(true)));
        }
        if (this.inhibitAnyPolicy)
        {
            v.add(new PdfPrimitive(false, 1, PdfBooleanFactory.ofBoolean(true)));
        }

        return new EncodedArray(v);
    }
}
