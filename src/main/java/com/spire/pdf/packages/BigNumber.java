/*
 * Wraps an arbitrary-precision integer as an ASN.1 object; it is built from a BigInteger or
 * converted from other input, and turned back into an Asn1Integer holding the same value when
 * encoded.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigNumber extends ASN1Object
{
    /**
     * An existing BigNumber is returned as is; null yields null; any other object is converted by
     * Asn1Integer.getInstance.
     */
    public static BigNumber from(Object object)
    {
        if (object instanceof BigNumber)
        {
            return (BigNumber)object;
        }
        else if (object != null)
        {
            return new BigNumber(Asn1Integer.getInstance(object).getValue());
        }

        return null;
    }

    public BigNumber(BigInteger value)
    {
        this.value = value;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return new Asn1Integer(this.value);
    }
    
    @Override
    public String toString()
    {
    	StringBuilder bf = new StringBuilder();
    	bf.append(GlyphRenderer.decodeString(""));
    	bf.append(this.getValue());
    	return  bf.toString();
    }

	public BigInteger getValue()
	{
		return value;
	}
	
	private BigInteger value;
}
