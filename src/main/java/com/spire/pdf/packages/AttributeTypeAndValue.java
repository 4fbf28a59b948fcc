package com.spire.pdf.packages;

/**
 * One target of an attribute certificate's target information (RFC 5755 Target): a CHOICE of a
 * target name [0] or a target group [1], each a general name tagged explicitly.
 */
public class AttributeTypeAndValue extends ASN1Object
{
    private AlgorithmWrapper targetName;
    private AlgorithmWrapper targetGroup;

    /**
     * The tag is read as explicit (true), matching the explicit tag toASN1Primitive writes back.
     */
    private AttributeTypeAndValue(PdfValueBase tagObj)
    {
        switch (tagObj.getTagNumber())
        {
            case 0:
                this.targetName = AlgorithmWrapper.getInstance(tagObj, true);
                break;
            case 1:
                this.targetGroup = AlgorithmWrapper.getInstance(tagObj, true);
                break;
            default:
                // Only tags 0 and 1 are accepted, so exactly one of the two fields is set in every
                // instance.
                throw new IllegalArgumentException("unknown tag: " + tagObj.getTagNumber());
        }
    }

    public static AttributeTypeAndValue getInstance(Object obj)
    {
        // Null gives null, and an instance already built is returned as it is.
        if (obj == null || obj instanceof AttributeTypeAndValue)
        {
            return (AttributeTypeAndValue)obj;
        }
        if (obj instanceof PdfValueBase)
        {
            return new AttributeTypeAndValue((PdfValueBase)obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    /** The target name, or null. */
    public AlgorithmWrapper getSubject()
    {
        return this.targetName;
    }

    /** The target group, or null. */
    public AlgorithmWrapper getIssuer()
    {
        return this.targetGroup;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Only one field is ever set, so a null target name means the group is the choice.
        if (this.targetName != null)
        {
            // Written under the tag it was read from.
            return new PdfPrimitive(true, 0, this.targetName);
        }
        return new PdfPrimitive(true, 1, this.targetGroup);
    }
}
