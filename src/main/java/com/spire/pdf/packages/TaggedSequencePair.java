/*
 * ASN.1 structure holding a required item array and, optionally, a tagged array of further items
 * placed before it. getInstance and the private constructor read it from a parsed sequence, the
 * public constructor builds it from typed arrays, and toASN1Primitive writes the optional part
 * first, then the required part. The getters convert the stored elements on each call.
 */
package com.spire.pdf.packages;

public class TaggedSequencePair
    extends ASN1Object
{
    private PdfArray7 requiredItems;
    private PdfArray7 optionalItems;

    /**
     * return the items making up the optional tagged sequence
     * @return a array of TaggedContent objects.
     */
    public TaggedContent[] getOptionalItems()
    {
        // Absent optional items give null, not an empty array, so callers must check.
        if (optionalItems == null)
        {
            return null;
        }

        TaggedContent[] tmp = new TaggedContent[optionalItems.size()];

        for (int i = 0; i != tmp.length; i++)
        {
            tmp[i] = TaggedContent.getInstance(optionalItems.get(i));
        }

        return tmp;
    }

    /**
     * return the items making up the required sequence
     * @return a array of PropertyEnvelope objects.
     */
    public PropertyEnvelope[] getRequiredItems()
    {
        PropertyEnvelope[] tmp;

        tmp = new PropertyEnvelope[requiredItems.size()];

        for (int i = 0; i != tmp.length; i++)
        {
            tmp[i] = PropertyEnvelope.getInstance(requiredItems.get(i));
        }

        return tmp;
    }

    /**
     * An existing instance is returned as is, null gives null, and anything else is cast to
     * PdfArray7 and parsed.
     */
    public static TaggedSequencePair getInstance(
            Object  obj)
    {
        if (obj instanceof TaggedSequencePair)
        {
            return (TaggedSequencePair)obj;
        }

        if (obj != null)
        {
            return new TaggedSequencePair(PdfArray7.cast(obj));
        }

        return null;
    }

    private TaggedSequencePair(PdfArray7 taggedSequenceAndNames)
    {
        int index = 0;

        // Optional tagged items first, when present
        if (taggedSequenceAndNames.size() > 1)
        {
            // With two or more elements, the first is the tagged optional part and index moves to
            // 1; with one element, index stays 0 and that element is the required array.
            PdfValueBase tagObj = (PdfValueBase)taggedSequenceAndNames.get(index++);
            this.optionalItems = PdfArray7.fromContent(tagObj, true);
        }

        // Required items last
        this.requiredItems = PdfArray7.cast(taggedSequenceAndNames.get(index));
    }

    public TaggedSequencePair(TaggedContent[] items, PropertyEnvelope[] required)
    {
        // Required items may be empty but not null; a null items array leaves optionalItems null,
        // so no tagged part is written.
        if (null == required)
        {
            throw new IllegalArgumentException(ErrorDetail.decodeMessage(""));
        }

        if (null != items)
        {
            ElementList tmp = new ElementList();

            for (int i = 0; i < items.length; i++)
            {
                tmp.add(items[i]);
            }

            this.optionalItems = new EncodedArray(tmp);
        }

        ElementList v = new ElementList();

        for (int i = 0; i < required.length; i++)
        {
            v.add(required[i]);
        }

        this.requiredItems = new EncodedArray(v);
    }

    /**
     * Produce an ASN.1 primitive representing the underlying objects.
     *
     * @return an ASN1Primitive object.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList 	v = new ElementList();

        if (optionalItems != null)
        {
            // Optional items go first, wrapped as tag 1 with the flag set, matching what the
            // parsing constructor reads at index 0.
            v.add(new PdfPrimitive(true, 1, optionalItems));
        }

        v.add(requiredItems);

        return new EncodedArray(v);
    }
}
