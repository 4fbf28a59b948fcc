/*
 * Holds a required primary body and an optional algorithm part, built either directly or from a
 * decoded sequence, and encodes them back as a sequence of one or two elements.
 */
package com.spire.pdf.packages;

public class DualEntry extends ASN1Object {
	private EnvelopeBody primary;
	private AlgorithmWrapper secondary;
	
	public DualEntry(EnvelopeBody primary) {
		this(primary, null);
    }
    
	public static DualEntry getInstance(Object o) {
		if (o instanceof DualEntry)
        {
            return (DualEntry)o;
        }
        else if (o != null)
        {
            // Any non-null object that is not already a DualEntry must cast to a sequence.
            return new DualEntry(PdfArray7.cast(o));
        }

        return null;
    }
    
	public DualEntry(EnvelopeBody value1, AlgorithmWrapper value2) {
		this.primary = value1;
        this.secondary = value2;
    }
    
	public AlgorithmWrapper getSecondary() {
		return secondary;
    }
    
    /**
     * Element 0 always becomes the primary and element 1 is read only when present, so secondary
     * stays null for a one-element sequence; elements past index 1 are ignored.
     */
    private DualEntry(PdfArray7 seq)
    {
        this.primary = EnvelopeBody.getInstance(seq.get(0));
        
        if (seq.size() > 1)
        {
        	this.secondary = AlgorithmWrapper.getInstance(seq.get(1));
        }
    }
    
    public static DualEntry fromStream(PdfValueBase array, boolean dictionary) {
		return getInstance(PdfArray7.fromContent(array, dictionary));
	}
    
    @Override
    public String toString() {
		return new StringBuilder().insert(0, TextHelper.decodeLabel("")).
				append(primary).append("\n")
				.append(secondary != null ?
						new StringBuilder().insert(0, LabelProvider.label("")).append(secondary).append("\n").toString() : "")
				.append(TextHelper.decodeLabel("")).toString();
    }

	public EnvelopeBody getPrimary() {
		return primary;
	}
    
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList afa = new ElementList();
        afa.add(primary);
        // Leaving out a null secondary keeps encoding and decoding symmetric: a one-element
        // sequence decodes back with secondary null.
        if (secondary != null) {
        	afa.add(secondary);
        }
        return new EncodedArray(afa);
        
    }

}
