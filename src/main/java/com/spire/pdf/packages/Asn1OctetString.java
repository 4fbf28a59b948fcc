package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class Asn1OctetString
    extends AsnPrimitive
    implements Asn1OctetStringParser
{
    public byte[] octets;

    /** The DER encoding; writing to memory does not fail, so no IOException reaches the callers. */
    @Override
    public byte[] getEncoded()
    {
        try
        {
            return super.getEncoded();
        }
        catch (IOException e)
        {
            throw new java.io.UncheckedIOException(e);
        }
    }
    
    /**
     * return an Octet String from the given object, or throw an illegal argument exception for something
     * the type cannot convert.
     */
    public static Asn1OctetString getInstance(Object obj)
    {
        if (obj == null || obj instanceof Asn1OctetString)
        {
            return (Asn1OctetString)obj;
        }

        if (obj instanceof byte[])
        {
            try
            {
                return Asn1OctetString.getInstance(AsnPrimitive.fromBytes((byte[])obj));
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(ResourceStrings2.transformString("") + e.getMessage());
            }
        }

        if (obj instanceof PropertyHolder2)
        {
            AsnPrimitive g = ((PropertyHolder2)obj).getResources();
            
            if (g instanceof Asn1OctetString)
            {
                return (Asn1OctetString)g;
            }
        }
        
        throw new IllegalArgumentException(ResourceStrings.decode("") + obj.getClass().getName());
    }

    /**
     * Return an octet string from the passed in tagged object. When it is not explicit and does not
     * hold an octet string, its content is read as a sequence.
     *
     * @param obj      the tagged object.
     * @param explicit true if the object is meant to be explicitly tagged false otherwise.
     * @return the resulting octet string.
     */
    public static Asn1OctetString getOptional(PdfValueBase obj, boolean explicit)
    {
        AsnPrimitive g = obj.getResolved();

        if (explicit || (g instanceof Asn1OctetString))
        {
            return Asn1OctetString.getInstance(g);
        }
        else
        {
            return BerOctetString.fromSequence(PdfArray7.cast(g));
        }
    }

    /**
     * basic constructor.
     * 
     * @param string the octets making up the octet string.
     */
    public Asn1OctetString(byte[] string)
    {
        if (string == null)
        {
            throw new NullPointerException(ResourceStrings2.transformString(""));
        }

        this.octets = string;
    }

    @Override
    public abstract void encodeTo(DataSink output)
        throws IOException;

    public Asn1OctetStringParser getParser()
    {
        return this;
    }

    public byte[] getOctets()
    {
        return octets;
    }

    @Override
    public AsnPrimitive toAsn1Primitive()
    {
        return toASN1Primitive();
    }

    @Override
    public int hashCode()
    {
        return ByteArrays.hashCode(this.getOctets());
    }


    @Override
    public AsnPrimitive getCanonical()
    {
        return new OctetStringValue(octets);
    }

    @Override
    public boolean equalsValue(AsnPrimitive o1)
    {
        if (!(o1 instanceof Asn1OctetString))
        {
            return false;
        }

        Asn1OctetString o = (Asn1OctetString)o1;

        return ByteArrays.areEqual(octets, o.octets);
    }

    @Override
    public AsnPrimitive toDer()
    {
        return new OctetStringValue(octets);
    }

    @Override
    public String toString()
    {
        return "" + new String(ByteCodec.decode(octets));
    }

    @Override
    public InputStream getOctetStream()
    {
        return new ByteArrayInputStream(octets);
    }
}
