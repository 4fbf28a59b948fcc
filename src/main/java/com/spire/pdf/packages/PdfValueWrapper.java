package com.spire.pdf.packages;

/**
 * Wrapper that holds an ASN.1 primitive, an extension value or one of several tagged elements
 */
public class PdfValueWrapper extends ASN1Object implements Convertible
{
    public PropertyHolder2 element;
    
    /**
     * Constructs a PdfValueWrapper instance with the provided AlgorithmEntry element
     */
    public PdfValueWrapper(AlgorithmEntry element) {
        this.element = element;
    }
    
    /**
     * Gets a value indicating whether the current element is a reference
     */
    public boolean isReference() {
        return element instanceof PdfValueBase;
    }
    
    /**
     * Constructs a PdfValueWrapper instance with the provided descriptor, tagged
     * with tag number 4.
     */
    public PdfValueWrapper(OctetDescriptor value) {
        element = new PdfPrimitive(false, 4, value);
    }

    /**
     * Wraps a given object into a {@link PdfValueWrapper} instance. If the provided object
     * is already of type {@link PdfValueWrapper} or is null, it is returned unchanged.
     */
    public static PdfValueWrapper wrapObject(Object value) {
    	if (value == null || value instanceof PdfValueWrapper) return (PdfValueWrapper)value;
        
        if (value instanceof PdfArray7) {
            return new PdfValueWrapper((PdfArray7)value);
        }
        else if (value instanceof PdfValueBase) {
            return new PdfValueWrapper((PdfValueBase)value);
        }
        throw new IllegalArgumentException(MessageCatalog.getMessage("") + value.getClass().getName());
    }
    
    /**
     * Returns the version of the wrapped element, chosen by its tag number;
     * tag number 4 yields 0.
     */
    public Asn1Integer resolveValue() {
        if (element instanceof PdfValueBase) {
            PdfValueBase dob = (PdfValueBase)element;
            switch (dob.size())
            {
                case 1: 
                    return TbsCertificate.getInstance(dob, false).getVersion();
                case 2: 
                    return asSignedData(dob).getVersion();
                case 3: 
                    return TaggedSequence2.fromTagged(dob, false).getVersion();
                case 4: 
                    return new Asn1Integer(0L);
                default: 
                    throw new IllegalStateException(StringUnscrambler3.unscramble(""));
            }
        }
        return AlgorithmEntry.from(element).getSubtype();
    }
    
    /**
     * Returns the primitive representation of the wrapped element.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        return element.getResources();
    }
    
    /**
     * Returns the element converted to the ASN.1 object type that its tag number stands for.
     */
    public PropertyHolder2 getDirectElement() {
        if (element instanceof PdfValueBase) {
            PdfValueBase dob = (PdfValueBase)element;
            switch (dob.size())
            {
                case 1: 
                    return TbsCertificate.getInstance(dob, false);
                case 2: 
                    return asSignedData(dob);
                case 3: 
                    return TaggedSequence2.fromTagged(dob, false);
                case 4: 
                    return OctetDescriptor.getInstance(dob, false);
                default: 
                    throw new IllegalStateException(MessageCatalog.getMessage(""));
            }
        }
        return AlgorithmEntry.from(element);
    }

    /**
     * Constructs a PdfValueWrapper instance with the provided ASN.1 primitive element.
     */
    public PdfValueWrapper(AsnPrimitive element) {
        this.element = element;
    }    
    
    /**
     * Constructs a PdfValueWrapper instance with the provided SignedData.
     */
    public PdfValueWrapper(SignedData value) {
        element = new PdfPrimitive(false, 2, value);
    }
    
    /**
     * Constructs a PdfValueWrapper instance with the provided TbsCertificate.
     */
    public PdfValueWrapper(TbsCertificate value) {
        element = new PdfPrimitive(false, 1, value);
    }
    
    /**
     * Constructs a PdfValueWrapper instance with the provided TaggedSequence2.
     */
    public PdfValueWrapper(TaggedSequence2 value) {
        element = new PdfPrimitive(false, 3, value);
    }
    
    /**
     * Converts the given PdfValueBase to SignedData based on its explicitness.
     */
    private SignedData asSignedData(PdfValueBase value) {
        if (value.isDirect()) {
            return SignedData.getInstanceTagged(value, true);
        }
        return SignedData.getInstanceTagged(value, false);
    }
}
