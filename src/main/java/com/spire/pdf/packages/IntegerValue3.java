/*
 * An ASN.1-style value made of an optional boolean flag followed by an optional integer magnitude.
 * getInstance turns references and sequences into instances, and the private constructor decides
 * by position and type which element is which. toASN1Primitive encodes only the fields that are
 * present, so an instance built from a sequence encodes back to the same shape.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class IntegerValue3 extends ASN1Object
{
    /**
     * Every constructor overwrites this initial value, and a null flag means the flag is absent
     * from the encoding.
     */
    public PdfBooleanFactory SignFlag = PdfBooleanFactory.ofBoolean(false);
    public PdfInteger Magnitude = null;

    public IntegerValue3(boolean negative)
    {
        // A false argument leaves the flag absent instead of storing false, so it is omitted when
        // encoded; isNegative returns false in both cases.
        if (negative)
            SignFlag = PdfBooleanFactory.ofBoolean(true);
        else
            SignFlag = null;
        Magnitude = null;
    }

    public boolean isNegative()
    {
        if (SignFlag != null && SignFlag.isTrue())
            return true;
        return false;
    }

    /**
     * References are resolved and passed back through getInstance; any other non-null object is
     * cast to a sequence and parsed, and null gives null.
     */
    public static IntegerValue3 getInstance(Object obj)
    {
        if (obj instanceof IntegerValue3)
        {
            return (IntegerValue3)obj;
        }
        if (obj instanceof ObjectReference)
        {
            return getInstance(ObjectReference.resolve((ObjectReference)obj));
        }
        else if (obj != null)
        {
            return new IntegerValue3(PdfArray7.cast(obj));
        }
        return null;
    }

    /**
     * Returns null when no magnitude is present.
     */
    public BigInteger getValue()
    {
        if (Magnitude != null)
            return Magnitude.getValue();
        else
            return null;
    }

    /**
     * Stores the flag as true together with the given magnitude, so both fields are encoded.
     */
    public IntegerValue3(int positive)
    {
        SignFlag = PdfBooleanFactory.ofBoolean(true);
        Magnitude = new PdfInteger(positive);
    }


    public static IntegerValue3 getTagged(PdfValueBase primitive, boolean definite)
    {
        return getInstance(PdfArray7.fromContent(primitive, definite));
    }

    public static IntegerValue3 getOptional(TaggedSet set)
    {
        return getInstance(set.getTaggedObject(CacheEntry.OID_08));
    }

    /**
     * Parsing by position: [] leaves both fields null; [true, 5] sets the flag and the magnitude
     * 5; [5] sets only the magnitude; [5, 6] throws, because a second element is accepted only
     * after a boolean. Elements after the second are ignored.
     */
    private IntegerValue3(PdfArray7 seq)
    {
        if (seq.size() == 0)
        {
            SignFlag = null;
            Magnitude = null;
            return;
        }

        if (seq.get(0) instanceof PdfBooleanFactory)
        {
            SignFlag = PdfBooleanFactory.fromObject(seq.get(0));
        }
        else
        {
            SignFlag = null;
            Magnitude = PdfInteger.fromObject(seq.get(0));
        }
        if (seq.size() > 1)
        {
            if (SignFlag != null)
            {
                Magnitude = PdfInteger.fromObject(seq.get(1));
            }
            else
            {
                throw new IllegalArgumentException(ResourceStrings.decode(""));
            }
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();


        // Absent fields are skipped, which gives the flag-only, magnitude-only or two-element
        // sequences that the parsing constructor accepts.
        if (SignFlag != null)
            v.add(SignFlag);

        if (Magnitude != null)
            v.add(Magnitude);

        return new EncodedArray(v);
    }

    @Override
    public String toString()
    {
        // Builds one of three forms, depending on whether the magnitude, the flag, or neither is
        // present.
        if (Magnitude == null)
            if (SignFlag == null)
                return ParameterErrors.format("");
            else
                return new StringBuilder().insert(0, ResourceStrings.decode("")).append(isNegative()).append(ParameterErrors.format("")).toString();
        else
            return new StringBuilder().insert(0, ResourceStrings.decode("")).append(isNegative()).append(ParameterErrors.format("")).append(Magnitude.getValue()).toString();
    }
}
