/*
 * Wraps a two-element sequence that pairs an identifier with an optional parameter array.
 * fromObject builds it from a parsed sequence, getParameterArray turns the parameters into
 * elements, and toEncodedPrimitive writes the pair back as a sequence.
 */
package com.spire.pdf.packages;

public class AlgorithmSequence
    extends Asn1Encodable
{
    private ObjectIdentifier     oid;

    private PdfArray7 parameters;

    public ObjectIdentifier getOid() {
		return oid;
	}

	/**
	 * Returns an existing AlgorithmSequence unchanged and null for null; any other object is cast
	 * to PdfArray7 and parsed.
	 */
	public static AlgorithmSequence fromObject(
        Object obj)
    {
        if (obj instanceof AlgorithmSequence)
        {
            return (AlgorithmSequence)obj;
        }
        else if (obj != null)
        {
            return new AlgorithmSequence(PdfArray7.cast(obj));
        }

        return null;
    }

    private AlgorithmSequence(
        PdfArray7 seq)
    {
        // Element 0 is read as the identifier and element 1 as the parameter array, so the
        // sequence needs at least two elements.
        this.oid = ObjectIdentifier.fromElement(seq.get(0));
        this.parameters = PdfArray7.cast(seq.get(1));
    }

    public EncodedElement[] getParameterArray() {
    	
    	// With no parameter array the result is null, not an empty array.
    	if (this.parameters == null) {
    		return null;
        }
        
        EncodedElement[] result = new EncodedElement[this.parameters.size()];
        int index = 0;
    	while (index != result.length)
        {
            result[index] = EncodedElement.fromObject(this.parameters.get(index));
            index++;
        }
		
		return result;
	}

	/**
     * Encodes the identifier followed by the parameters as a sequence.
     */
    @Override
    public AsnPrimitive toEncodedPrimitive()
    {
        ElementList v = new ElementList();

        v.add(this.oid);
        v.add(this.parameters);

        return new EncodedSequence(v);
    }
}
