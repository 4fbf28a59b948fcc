/*
 * Models a sequence record made of an identifier token, an optional array of attribute tokens and
 * an optional tagged extra value. Instances come either from the public constructors or from
 * parsing a PdfArray7 through from, parse or parseAll, which all end in the private array
 * constructor. toASN1Primitive writes the fields back in the same order, leaving out any that are
 * null. Because a field left null is simply omitted, parsing and encoding agree on which parts are
 * present.
 */
package com.spire.pdf.packages;

public class AttributeEntry2 extends ASN1Object
{
    private CertEtcToken identifier;
    private PdfArray7 attributes;
    private PathProcInput extra;

    /**
     * Reads the elements by position: index 0 is always the identifier, and the optional parts
     * follow it. The do-while(false) only provides a block that break can leave early.
     */
    private AttributeEntry2(PdfArray7 record)
    {
        int index = 0;

        this.identifier = CertEtcToken.of(record.get(index++));

        do
        {
            try
            {
                // An IndexOutOfBoundsException here means the record ends after the identifier, so
                // the constructor returns with attributes and extra both null.
                this.attributes = PdfArray7.cast(record.get(index++));
            }
            catch (IllegalArgumentException e)
            {
                // Not present
            }
            catch (IndexOutOfBoundsException e)
            {
                return;
            }

            try
            {
                PdfValueBase tagged = PdfValueBase.fromObject(record.get(index++));
                // Only a tagged object whose size() is 0 is parsed into extra. Any other size
                // stops parsing and leaves extra null.
                if (tagged.size() != 0)
                {
                    break;
                }
                this.extra = PathProcInput.parse(tagged, false);
            }
            catch (IllegalArgumentException e)
            {
                // Not present
            }
            catch (IndexOutOfBoundsException e)
            {
            }
        }
        while (false);
    }

    private void setExtra(PathProcInput extra)
    {
        this.extra = extra;
    }

    public AttributeEntry2(CertEtcToken identifier)
    {
        this(identifier, null, null);
    }

    public AttributeEntry2(CertEtcToken identifier, CertEtcToken[] attributes)
    {
        this(identifier, attributes, null);
    }

    public AttributeEntry2(CertEtcToken identifier, PathProcInput extra)
    {
        this(identifier, null, extra);
    }

    /**
     * A null attributes array leaves the field absent, so toASN1Primitive omits it. An empty,
     * non-null array is still wrapped and encoded as an empty array.
     */
    public AttributeEntry2(CertEtcToken identifier, CertEtcToken[] attributes, PathProcInput extra)
    {
        this.identifier = identifier;

        if (attributes != null)
        {
            this.attributes = new EncodedArray(attributes);
        }

        this.extra = extra;
    }

    public CertEtcToken getIdentifier()
    {
        return identifier;
    }

    private void setAttributes(PdfArray7 attributes)
    {
        this.attributes = attributes;
    }

    /**
     * Converts the stored array back into tokens on each call. Returns null, not an empty array,
     * when no attributes were set or parsed.
     */
    public CertEtcToken[] getAttributes()
    {
        if (attributes != null)
        {
            return CertEtcToken.fromArray(attributes);
        }

        return null;
    }

    public PathProcInput getExtra()
    {
        return extra;
    }

    /**
     * Maps each element of arr through from, in the same order. An element that is null gives a
     * null entry in the result.
     */
    public static AttributeEntry2[] parseAll(PdfArray7 arr)
    {
        AttributeEntry2[] entries = new AttributeEntry2[arr.size()];
        for (int i = 0; i != entries.length; i++)
        {
            entries[i] = from(arr.get(i));
        }

        return entries;
    }

    public static AttributeEntry2 parse(PdfValueBase obj, boolean isExplicit)
    {
        return from(PdfArray7.fromContent(obj, isExplicit));
    }

    /**
     * Returns an existing instance unchanged, returns null for null, and otherwise casts the
     * object to PdfArray7 and parses it positionally.
     */
    public static AttributeEntry2 from(Object obj)
    {
        if (obj instanceof AttributeEntry2)
        {
            return (AttributeEntry2)obj;
        }
        else if (obj != null)
        {
            return new AttributeEntry2(PdfArray7.cast(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList elements = new ElementList();
        elements.add(identifier);

        if (attributes != null)
        {
            elements.add(attributes);
        }

        if (extra != null)
        {
            // Wraps extra in a PdfPrimitive with tag number 0, which matches the tagged element
            // that the parsing constructor looks for after the attributes.
            elements.add(new PdfPrimitive(false, 0, extra));
        }

        return new EncodedArray(elements);
    }

    @Override
    public String toString()
    {
        // Builds multi-line text: the identifier first, then attributes and extra only when they
        // are non-null, between two fixed format lines.
        StringBuffer sb = new StringBuffer();
        sb.append(FormatPattern.format(""));
        sb.append(KeyNames.prefix("") + identifier + "\n");
        if (attributes != null)
        {
            sb.append(FormatPattern.format("") + attributes + "\n");
        }
        if (extra != null)
        {
            sb.append(KeyNames.prefix("") + extra + "\n");
        }
        sb.append(FormatPattern.format(""));

        return sb.toString();
    }
}
