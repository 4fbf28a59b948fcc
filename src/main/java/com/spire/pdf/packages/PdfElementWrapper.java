package com.spire.pdf.packages;

/**
 * Element wrapper that holds an ASN.1 primitive, a numeric value or a tagged octet string
 */
public class PdfElementWrapper extends ASN1Object implements Convertible
{
    private PropertyHolder2 element;

    /**
     * Returns the primitive representation of the wrapped element.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        return element.getResources();
    }
    
    /**
     * Constructs a PdfElementWrapper instance with the provided numeric element.
     */
    public PdfElementWrapper(NumericValue2 element) {
        this.element = element;
    }
    
    /**
     * Wraps a given object into a {@link PdfElementWrapper} instance. If the provided object
     * is already of type {@link PdfElementWrapper} or is null, it is returned unchanged.
     */
    public static PdfElementWrapper wrapObject(Object value) {
    	if (value == null || value instanceof PdfElementWrapper) return (PdfElementWrapper)value;
        
        if (value instanceof NumericValue2) {
            return new PdfElementWrapper((NumericValue2)value);
        }
        else if (value instanceof Asn1OctetString) {
            return new PdfElementWrapper((Asn1OctetString)value);
        }
        else if (value instanceof AsnPrimitive) {
            return new PdfElementWrapper((AsnPrimitive)value);
        }
        throw new IllegalArgumentException(MessageText2.getMessage("") + value.getClass().getName());
    }
    
    /**
     * Constructs a PdfElementWrapper instance with the provided octet string, tagged
     * with tag number 0.
     */
    public PdfElementWrapper(Asn1OctetString value) {
        element = new PdfPrimitive(false, 0, value);
    }
    
    /**
     * Resolves the element to its ASN.1 representation.
     */
    public PropertyHolder2 resolveElement() {
        if (element instanceof PdfValueBase) {
            return Asn1OctetString.getOptional((PdfValueBase)element, false);
        }
        return element;
    }
    
    /**
     * Gets a value indicating whether the current element is a reference
     */
    public boolean isReference() {
        return element instanceof PdfValueBase;
    }
    
    /**
     * Constructs a PdfElementWrapper instance with the provided ASN.1 primitive element.
     */
    public PdfElementWrapper(AsnPrimitive element) {
        this.element = element;
    }
}
