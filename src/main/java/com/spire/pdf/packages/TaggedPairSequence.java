/*
 * Encodes an optional tag followed by a value as one array, and parses that array back. The tag's
 * presence is inferred from the type of the first element.
 */
package com.spire.pdf.packages;

public class TaggedPairSequence
    extends ASN1Object
{
    private final PairElement tag;
    private final PairElement value;

    public TaggedPairSequence(
        PairElement tag,
        PairElement value)
    {

    	this.tag = tag;
        this.value = value;
    }

    public TaggedPairSequence(PairElement value)
    {

    	this.tag = null;
    	this.value = value;

    }

    public PairElement getValue()
    {
        return value;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        if (tag !=null)
        {
            // The tag is wrapped as a PdfPrimitive with flag true and number VALUE_ZERO, which
            // lets the parser recognise it as a PdfValueBase.
            v.add(new PdfPrimitive(true, ValueTypes.VALUE_ZERO, tag));
        }
        v.add(value);

        return new EncodedArray(v);
    }

    
    /**
     * Returns an existing instance unchanged, returns null for null, and otherwise casts the
     * object to an array and parses it.
     */
    public static TaggedPairSequence getInstance(Object obj)
    {
        if (obj instanceof TaggedPairSequence)
        {
            return (TaggedPairSequence)obj;
        }

        if (obj != null)
        {
            return new TaggedPairSequence(PdfArray7.cast(obj));
        }

        return null;
    }

    private TaggedPairSequence(
    		PdfArray7  seq)
    {
        // When the first element is tagged, the value sits at index 1. Otherwise the value is at
        // index 0 and no tag is kept.
        if (seq.get(0) instanceof PdfValueBase)
        {
            this.tag = PairElement.getTagged(PdfValueBase.fromObject(seq.get(0)), true);
            this.value = PairElement.getInstance(seq.get(1));
        }
        else
        {
        	this.tag = null;
            this.value = PairElement.getInstance(seq.get(0));

        }
    }

    public PairElement getTag()
    {
        return tag;
    }
}
