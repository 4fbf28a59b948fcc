package com.spire.pdf.packages;

/**
 * The DisplayText of a user notice ({@link DualValueSequence}): a CHOICE of the ASN.1 string
 * types (IA5String, VisibleString, BMPString, UTF8String), held as the string object read.
 */
public class ContextTag extends ASN1Object
{
    private final TextProvider contents;

    public ContextTag(TextProvider contents)
    {
        this.contents = contents;
    }

    /** Gets the display text from a display text or one of the string types. */
    public static ContextTag of(Object obj)
    {
        // null is returned as null, and an existing display text as is, without wrapping.
        if (obj == null || obj instanceof ContextTag)
        {
            return (ContextTag)obj;
        }
        // Both types are required, because toASN1Primitive casts the contents to PropertyHolder2;
        // either one alone is rejected.
        if (obj instanceof TextProvider && obj instanceof PropertyHolder2)
        {
            return new ContextTag((TextProvider)obj);
        }
        // obj is not null here, so naming its class is always possible.
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /** The text. */
    public String getText()
    {
        return contents.getText();
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return ((PropertyHolder2)contents).getResources();
    }
}
