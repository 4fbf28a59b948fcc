/*
 * Holds a byte array as a primitive value and converts it to and from text one byte per character
 * with Latin-1. Instances come from the two getInstance factories or the constructors. The tagged
 * factory either delegates to the Object factory or wraps the octets of an octet string. Equality
 * and hashCode compare byte contents. getOctets hands out a copy, and encodeTo writes the bytes
 * whose total size encodedLength reports.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class GeneralStringPrimitive extends AsnPrimitive implements TextProvider {
    /**
     * The raw content bytes, shared by equality, hashing, encoding and text conversion.
     */
    private byte[] octets;
    
    /**
     * With explicit set, or when the resolved value already has this type, the call goes through
     * getInstance(Object). Otherwise the resolved value is cast to Asn1OctetString and its octets
     * are wrapped, so any other type throws ClassCastException.
     */
    public static GeneralStringPrimitive getInstance(PdfValueBase taggedObject, boolean explicit)
    {
        AsnPrimitive primitive = taggedObject.getResolved();
        if (explicit || primitive instanceof GeneralStringPrimitive)
        {
            return getInstance(primitive);
        }
        return new GeneralStringPrimitive(((Asn1OctetString)primitive).getOctets());
    }
    
    @Override
    public boolean equalsValue(AsnPrimitive arg0)
    {
        if (!(arg0 instanceof GeneralStringPrimitive))
        {
            return false;
        }

        GeneralStringPrimitive other = (GeneralStringPrimitive) arg0;

        return ByteArrays.areEqual(octets, other.octets);
    }

    @Override
	public boolean isConstructed()
    {
        return false;
    }
    
    /**
     * Returns null for null, the same instance for this type, and a parsed value for a byte array.
     * A parse failure, or a parsed value of another type, becomes an IllegalArgumentException. Any
     * other argument type is rejected with its class name.
     */
    public static GeneralStringPrimitive getInstance(Object obj)
    {
        if (obj == null || obj instanceof GeneralStringPrimitive)
        {
            return (GeneralStringPrimitive)obj;
        }
        else if (obj instanceof byte[])
        {
            try
            {
                return (GeneralStringPrimitive)fromBytes((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(ParseErrors.resolve("") + e.toString());
            }
        }

        throw new IllegalArgumentException(TypeErrors.resolve("") + obj.getClass().getName());
    }
	
	public int hashCode()
	{
	    return ByteArrays.hashCode(octets);
	}
    
    /**
     * Keeps the caller's array as is, so later changes to that array show up in this value.
     */
    public GeneralStringPrimitive(byte[] string){
		this.octets = string;
	}
    
    public byte[] getOctets()
    {
        return ByteArrays.copyOf(octets);
    }
    
    @Override
	public int encodedLength()
    {
        // Adds one identifier byte, the bytes LengthCoder needs to write the content length, and
        // the content itself.
        return 1 + LengthCoder.lengthOf(octets.length) + octets.length;
    }
	
	public GeneralStringPrimitive(String string){
        this.octets = Utf8Codec.encodeLatin1(string);
    }
	
	public String toString()
    {
        return getText();
    }
	
	@Override
	public void encodeTo(DataSink sink) throws IOException
    {
        sink.writeEncoded(27, octets);
    }
	public String getText()
    {
        return Utf8Codec.decodeLatin1(octets);
    }
}
