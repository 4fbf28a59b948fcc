/*
 * Holds one of two forms: an explicit AsnChoice or a TriadValue whose index must be 3. Each
 * constructor sets only its own field, so hasContent tells which form is present, and
 * toASN1Primitive encodes whichever one it is.
 */
package com.spire.pdf.packages;

/**
 * Holds either an explicitly tagged choice or a content value with index 3.
 */
public class TaggedContent extends ASN1Object implements Convertible
{
    private AsnChoice explicitTag;
    private TriadValue content;

    public TaggedContent(TriadValue content)
    {
        // Any index other than 3 is rejected; a null content fails here when getIndex is called.
        if (content.getIndex() != 3)
        {
            throw new IllegalArgumentException(MessageStrings.decode(""));
        }
        this.content = content;
    }

    public TaggedContent(AsnChoice explicitTag)
    {
        this.explicitTag = explicitTag;
    }

    public boolean hasContent()
    {
        if (content != null)
        {
            return true;
        }
        return false;
    }

    public TriadValue getContent()
    {
        return content;
    }

    public static TaggedContent getInstance(Object obj)
    {
        // A null argument returns null, and an existing instance is returned unchanged.
        if (obj == null || obj instanceof TaggedContent)
        {
            return (TaggedContent)obj;
        }

        if (obj instanceof PdfArray7 || obj instanceof byte[])
        {
            // Arrays and raw bytes are parsed into a TriadValue, which then must pass the index-3
            // check.
            return new TaggedContent(TriadValue.from(obj));
        }
        else if (obj instanceof PdfValueBase)
        {
            // A PdfValueBase is resolved first, and the result is read as an AsnChoice for the
            // explicit form.
            return new TaggedContent(AsnChoice.getInstance(((PdfValueBase)obj).getResolved()));
        }

        throw new IllegalArgumentException(ArgumentText.decodeString("") + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (explicitTag != null)
        {
            // The explicit form wraps the choice in a PdfPrimitive built with flag true and number
            // 1; the content form uses the content's own encoding.
            return new PdfPrimitive(true, 1, explicitTag);
        }
        else
        {
            return this.content.toASN1Primitive();
        }
    }

    public AsnChoice getExplicitTag()
    {
        return explicitTag;
    }
}
