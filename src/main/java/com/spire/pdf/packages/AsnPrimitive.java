package com.spire.pdf.packages;

// Hidden-string holder: getBytes is a stand-in that returns the empty string.

import java.io.IOException;

public abstract class AsnPrimitive
	extends ASN1Object
{
	/**
	 * Enforces an implementation of hashCode. 
	 * @see Object#hashCode()
	 */
	@Override
	abstract public int hashCode();

	/**
	 * Reads a primitive from its encoded bytes.
	 * 
	 * @param enc the encoded byte array.
	 * @return the primitive object
	 * @throws IOException if the encoded bytes do not represent a primitive.
	 */
	public static AsnPrimitive fromBytes(byte[] enc)
		throws IOException
	{
		ContentStream input = new ContentStream(enc);
		try
		{
			return input.readObject();
		}
		catch (ClassCastException e)
		{
			throw new IOException(StringDecoderD2.decode(""));
		}
	}

	public AsnPrimitive getCanonical()
	{
		return this;
	}

	public abstract boolean equalsValue(AsnPrimitive other);

	public abstract boolean isConstructed();

	public abstract int encodedLength()
		throws IOException;

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		return this;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof PropertyHolder2))
		{
			return false;
		}
		PropertyHolder2 other = (PropertyHolder2) o;

		return equalsValue(other.getResources());
	}

	public abstract void encodeTo(DataSink out)
		throws IOException;

	public AsnPrimitive toDer()
	{
		return this;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getBytes(String s) {
        return "";
    }
}
