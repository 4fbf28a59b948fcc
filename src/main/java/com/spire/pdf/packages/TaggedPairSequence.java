package com.spire.pdf.packages;

public class TaggedPairSequence
    extends ASN1Object
{
    private final ValueWrapper tag;
    private final ValueWrapper value;

    public TaggedPairSequence(
        ValueWrapper tag,
        ValueWrapper value)
    {

    	this.tag = tag;
        this.value = value;
    }

    public TaggedPairSequence(ValueWrapper value)
    {

    	this.tag = null;
    	this.value = value;

    }

    public ValueWrapper getValue()
    {
        return value;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        if (tag !=null)
        {
            v.add(new PdfPrimitive(true, ValueTypes.VALUE_ZERO, tag));
        }
        v.add(value);

        return new EncodedArray(v);
    }

    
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
        if (seq.get(0) instanceof PdfValueBase)
        {
            this.tag = ValueWrapper.getTagged(PdfValueBase.fromObject(seq.get(0)), true);
            this.value = ValueWrapper.getInstance(seq.get(1));
        }
        else
        {
        	this.tag = null;
            this.value = ValueWrapper.getInstance(seq.get(0));

        }
    }

    public ValueWrapper getTag()
    {
        return tag;
    }
}
