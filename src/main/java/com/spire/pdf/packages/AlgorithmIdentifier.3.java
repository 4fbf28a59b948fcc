/*
 * Holds a key algorithm plus optional KDF parameters as an ASN.1 value tagged with version 3.
 * toPrimitive writes it as a DER sequence, and the private constructor reads that same layout
 * back, so the two must stay in step.
 */
package com.spire.pdf.packages;

public class AlgorithmIdentifier extends Asn1Object
    implements AlgorithmIds
{
    private KeyAlgorithm        algorithm;
    private KdfParameters   optionalInfo = null;
    
    public KdfParameters getOptionalInfo()
    {
       return optionalInfo;
    }

    @Override
    public AsnPrimitive toPrimitive()
    {
        ElementList v = new ElementList();

        // The version 3 comes first; the private constructor rejects any sequence whose first
        // element is not 3.
        v.add(new Asn1Integer(3L));
        v.add(algorithm);

        // Absent parameters are left out entirely, giving a two-element sequence.
        if (optionalInfo != null)
        {
          v.add(optionalInfo);
        }
        return new DerSequence2(v);
    }

	public AlgorithmIdentifier(KeyAlgorithm algorithm, KdfParameters optionalInfo)
    {
        this.algorithm = algorithm;
        this.optionalInfo = optionalInfo;
    }

   public static AlgorithmIdentifier getInstance(Object obj)
    {
        if (obj instanceof AlgorithmIdentifier)
        {
            return (AlgorithmIdentifier)obj;
        }

        if (obj != null)
        {
            // Any other non-null input is cast to a sequence and parsed; null input yields null.
            return new AlgorithmIdentifier(PdfArray7.cast(obj));
        }

        return null;
    }

    public KeyAlgorithm getAlgorithm()
    {
        return algorithm;
    }
    
    private AlgorithmIdentifier(PdfArray7 sequence)
    {
		if (((Asn1Integer) sequence.get(0)).getValue().intValue() != 3) {
			throw new IllegalArgumentException(GlyphMetrics.xorDecode(""));
		}

        this.algorithm = KeyAlgorithm.getInstance(sequence.get(1));
        
		// Only a size of exactly three loads the parameters; a fourth element or more means they
		// are not read.
		if (sequence.size() == 3) {
			this.optionalInfo = KdfParameters.getInstance(sequence.get(2));
		}
    }
}
