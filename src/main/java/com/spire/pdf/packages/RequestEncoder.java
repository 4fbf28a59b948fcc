/*
 * Holds a tag-78 structure of up to seven tagged parts, either parsed from an object or built from
 * typed values. presentFlags records which parts are set, one bit per setter: base 1, id 2,
 * transform 4, secondary 8, resources 16, extra 32 and tertiary 64. Getters for optional parts
 * check their bit and either return null or throw when the part is absent. toASN1Primitive emits a
 * seven-part form only when all bits are set (127), and a three-part form only when exactly base,
 * transform and secondary are set (1 + 4 + 8 = 13).
 */
package com.spire.pdf.packages;

// Hidden-string holder: encode is a stand-in that returns the empty string.

import java.io.IOException;

public class RequestEncoder extends ASN1Object {
    /**
     * An existing instance is returned as is, null gives null, and anything else is converted
     * through TaggedObject.getInstance and parsed.
     */
    public static RequestEncoder fromObject(Object i) throws IOException
    {
        if(i instanceof RequestEncoder)
        {
            return (RequestEncoder)i;
        }
        if(i != null)
        {
            return new RequestEncoder(TaggedObject.getInstance(i));
        } else
        {
            return null;
        }
    }

    public int getPresentFlags()
    {
        return presentFlags;
    }

    public CompactDate getExtraData()
    {
        // Unlike getIdArray and getTertiaryObject, a missing extra part yields null here instead
        // of an exception.
        if((presentFlags & 32) == 32){
            return new CompactDate(extraData.getContents());
        }
        else
            return null;
    }

    private RequestEncoder(TaggedObject baseObject) throws IOException
    {
        // Flags start at zero, so after parsing they show only the parts actually found.
        presentFlags = 0;
        parse(baseObject);
    }

    private void parse(TaggedObject baseObject) throws IOException {
        // The outer tag must be 78, and each child must itself be a TaggedObject. Children may
        // come in any order, and a repeated tag overwrites the earlier part while its bit stays
        // set.
        if(baseObject.getTag() != 78){
            throw new IOException(DelimitedTokenizer.decodeString(""));
        }
        byte[] contents = baseObject.getContents();
        ContentStream parser = new ContentStream(contents);
        for(AsnPrimitive object = null; (object=parser.readObject()) != null;) {
            if(!(object instanceof TaggedObject)){
                throw new IOException(DocumentContent.xorString("") + PdfCodec.encodeTag(baseObject) + object.getClass());
            }
            TaggedObject taggedObject = (TaggedObject)object;
            switch(taggedObject.getTag()){
                case 41:
                    setBaseObject(taggedObject);
                    break;
                case 2:
                    setIdArray(taggedObject);
                    break;
                case 73:
                    // The transform child is unwrapped, normalized and stored without its tag; the
                    // output forms wrap it again with tag 73.
                    setTransform(TransformData.getInstance(taggedObject.getObject(16)));
                    break;
                case 32:
                    setSecondaryObject(taggedObject);
                    break;
                case 76:
                    setResources(new ResourceData(taggedObject));
                    break;
                case 37:
                    setExtraData(taggedObject);
                    break;
                case 36:
                    setTertiaryObject(taggedObject);
                    break;
                default:
                    // An unknown child tag clears every flag before throwing, so no part counts as
                    // present.
                    presentFlags = 0;
                    throw new IOException(DelimitedTokenizer.decodeString("") + taggedObject.getTag());
            }
        }
    }

    public RequestEncoder(TaggedObject baseObject, IdArray idArray, TransformData transform, ThreePartText threePartText, ResourceData resources, CompactDate extraData, CompactDate tertiaryObject)
    {
        // All seven setters run, so a successful call ends with presentFlags at 127, the full
        // form. IOException from wrapping the dates is rethrown as IllegalArgumentException.
        this.presentFlags = 0;
        setBaseObject(baseObject);
        setIdArray(new TaggedObject(2, idArray
                .toBytes()));
        setTransform(transform);
        setSecondaryObject(new TaggedObject(32, threePartText
                .toBytes()));
        setResources(resources);
        try
        {
            setExtraData(new TaggedObject(false, 37, new OctetStringValue(extraData.getDigits())));
            setTertiaryObject(new TaggedObject(false, 36, new OctetStringValue(tertiaryObject.getDigits())));
        }
        catch(IOException e)
        {
            throw new IllegalArgumentException(DelimitedTokenizer.decodeString("") + e.getMessage());
        }
    }

    public ThreePartText getSecondaryArray()
    {
        // This getter does not check bit 8, so it relies on the secondary part having been set.
        return new ThreePartText(secondaryObject.getContents());
    }

    public IdArray getIdArray() throws IOException
    {
        if((presentFlags & 2) == 2){
            return new IdArray(idArray.getContents());
        }
        else
            throw new IOException(DocumentContent.xorString(""));
    }

    public CompactDate getTertiaryObject() throws IOException{
        if((presentFlags & 64) == 64){
            return new CompactDate(tertiaryObject.getContents());
        }
        else
            throw new IOException(DelimitedTokenizer.decodeString(""));
    }

    public TaggedObject getBaseObject()
    {
        return baseObject;
    }

    public ResourceData getAuthorization() throws IOException
    {
        // Resources are returned only when bit 16 is set; otherwise this throws.
        if((presentFlags & 16) == 16)
            return resources;
        else
            throw new IOException(DocumentContent.xorString(""));
    }

    public TransformData getTransform()
    {
        return transform;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        try
        {
            // Any other flag combination returns null, and so does an IOException while building
            // either form.
            if(presentFlags == 127)
                return buildFullForm();
            if(presentFlags == 13)
                return buildCompactForm();
        }
        catch(IOException ioexception) { }
        return null;
    }

    private AsnPrimitive buildCompactForm() throws IOException
    {
        // The compact form keeps the order base, transform under tag 73, then secondary.
        ElementList elementlist = new ElementList();
        elementlist.add(baseObject);
        elementlist.add(new TaggedObject(false, 73, transform));
        elementlist.add(secondaryObject);
        return new TaggedObject(78, elementlist);
    }

    private AsnPrimitive buildFullForm() throws IOException
    {
        // The full form writes the parts in the order base, id, transform, secondary, resources,
        // extra, tertiary.
        ElementList elementlist = new ElementList();
        elementlist.add(baseObject);
        elementlist.add(idArray);
        elementlist.add(new TaggedObject(false, 73, transform));
        elementlist.add(secondaryObject);
        elementlist.add(resources);
        elementlist.add(extraData);
        elementlist.add(tertiaryObject);
        return new TaggedObject(78, elementlist);
    }

    private void setBaseObject(TaggedObject taggedObject)
    {
        // The tag is checked before anything is stored, so a wrong tag leaves both the field and
        // its bit unchanged.
        if(taggedObject.getTag() != 41)
            throw new IllegalArgumentException(DocumentContent.xorString("") + PdfCodec.encodeTag(taggedObject));
        else
            baseObject = taggedObject;
        presentFlags |= 1;
    }

    private void setTransform(TransformData field)
    {
        // The value is normalized through getInstance before it is stored. Resources in
        // setResources below get no such check.
        transform = TransformData.getInstance(field);
        presentFlags |= 4;
    }

    private void setIdArray(TaggedObject taggedObject)
    {
        if(taggedObject.getTag() != 2)
        {
            throw new IllegalArgumentException(DocumentContent.xorString(""));
        } else
        {
            idArray = taggedObject;
            presentFlags |= 2;
            return;
        }
    }

    private void setSecondaryObject(TaggedObject taggedObject)
    {
        if(taggedObject.getTag() != 32)
        {
            throw new IllegalArgumentException(DelimitedTokenizer.decodeString(""));
        } else
        {
            secondaryObject = taggedObject;
            presentFlags |= 8;
            return;
        }
    }

    private void setResources(ResourceData resourceData)
    {
        resources = resourceData;
        presentFlags |= 16;
    }

    private void setExtraData(TaggedObject taggedObject)
    {
        if(taggedObject.getTag() != 37)
        {
            throw new IllegalArgumentException(DocumentContent.xorString("") + PdfCodec.encodeTag(taggedObject));
        } else
        {
            extraData = taggedObject;
            presentFlags |= 32;
            return;
        }
    }

    private void setTertiaryObject(TaggedObject taggedObject)
    {
        if(taggedObject.getTag() != 36)
        {
            throw new IllegalArgumentException(DelimitedTokenizer.decodeString(""));
        } else
        {
            tertiaryObject = taggedObject;
            presentFlags |= 64;
            return;
        }
    }

    /**
     * These bit values match the literals used in the setters and getters. FORM_FULL is their sum,
     * 127, and FORM_COMPACT is 1 + 4 + 8 = 13.
     */
    private static final int FLAG_BASE = 1;
    private static final int FLAG_ID = 2;
    private static final int FLAG_TRANSFORM = 4;
    private static final int FLAG_SECONDARY = 8;
    private static final int FLAG_RESOURCES = 16;
    private static final int FLAG_EXTRA = 32;
    private static final int FLAG_TERTIARY = 64;
    public static final int FORM_FULL = 127;
    public static final int FORM_COMPACT = 13;
    public ContentStream parser;
    private TaggedObject baseObject;
    private TransformData transform;
    private TaggedObject extraData;
    private TaggedObject tertiaryObject;
    private ResourceData resources;
    private TaggedObject idArray;
    private TaggedObject secondaryObject;
    private int presentFlags;

}
