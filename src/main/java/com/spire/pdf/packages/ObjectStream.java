/*
 * ASN.1 structure holding an octet string and an optional RsaKeyStructure, read from a one- or
 * two-element sequence and written back as a sequence in the same order.
 */
package com.spire.pdf.packages;

public class ObjectStream extends ASN1Object
{
	private RsaKeyStructure secondary;
    private Asn1OctetString primary;

    private ObjectStream(PdfArray7 seq)
    {
        // Any other element count throws IllegalArgumentException with the count appended to the
        // message.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException(Messages8.fromString("") + seq.size());
        }
        
        primary = Asn1OctetString.getInstance(seq.get(0));
        if (seq.size() > 1)
        {
            secondary = RsaKeyStructure.getInstance(seq.get(1));
        }
    }

    /**
     * Returns the given object as an ObjectStream, building one from a sequence if needed.
     */
    public static ObjectStream from(Object obj)
    {
        // A null argument gives null; anything else is cast to a sequence and parsed.
        if (obj instanceof ObjectStream)
        {
            return (ObjectStream)obj;
        }
        else if (obj != null)
        {
            return new ObjectStream(PdfArray7.cast(obj));
        }

        return null;
    }

    public ObjectStream(
        byte[]      data,
        RsaKeyStructure secondary)
    {
        this.primary = new OctetStringValue(data);
        this.secondary = secondary;
    }

    public byte[] getData()
    {
        return primary.getOctets();
    }

    /**
     * Outputs a sequence of the octet string followed by the optional secondary structure.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(primary);

        // Leaving out a null secondary keeps the output a one-element sequence, which the sequence
        // constructor accepts.
        if (secondary != null)
        {
            v.add(secondary);
        }

        return new EncodedArray(v);
    }
    
    /**
     * Leaves secondary null, so toASN1Primitive writes only the octet string.
     */
    public ObjectStream(
	        byte[]      key)
	    {
	        this.primary = new OctetStringValue(key);
	    }
    public RsaKeyStructure getSecondary() {
		return secondary;
	}
}
