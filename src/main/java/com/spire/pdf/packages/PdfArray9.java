/*
 * Holds an integer followed by a sequence of TriadValue items, parsed from a two-element PdfArray7
 * or built from an item array, and encoded back in that same shape.
 */
package com.spire.pdf.packages;

/**
 * A sequence holding a number followed by a sequence of {@link TriadValue} items.
 */
public class PdfArray9
    extends ASN1Object
{
    /**
     * Stays 0 when built from an item array, since that constructor sets only items.
     */
    private Asn1Integer number = new Asn1Integer(0L);
    private TriadValue[] items;

    /**
     * Rejects null or empty input, then any size other than two; element 0 must decode as the
     * integer, element 1 as the item sequence.
     */
    private PdfArray9(PdfArray7 array)
    {
        if(array == null || array.size() == 0)
        {
            throw new IllegalArgumentException(ErrorMessages.message(""));
        }
        
        if(array.size() != 2) 
        {
            throw new IllegalArgumentException(SignatureInfo.unscramble("")  + array.size());
        }
        
        this.number = Asn1Integer.fromObject(array.get(0));
        ArrayDecoder en = ArrayDecoder.fromObject(array.get(1));
        items = new TriadValue[en.size()];
        for(int i=0; i<items.length; i++) 
        {
            items[i] = TriadValue.from(en.getElement(i));
        }
    }

    public int getNumber()
    {
        return number.getValue().intValue();
    }

    public TriadValue[] getItems()
    {
        // A fresh array each call, so callers cannot replace stored entries, though the TriadValue
        // objects are shared.
        return copyItems(items);
    }
    
    /**
     * Returns the same instance if already a PdfArray9, null for null, otherwise casts to
     * PdfArray7 and parses it.
     */
    public static PdfArray9 fromObject(Object obj) 
    {
        if (obj instanceof PdfArray9) 
        {
            return (PdfArray9)obj;
        }
        if(obj != null) {
            return new PdfArray9(PdfArray7.cast(obj));
        }
        
        return null;
    }
    
    public PdfArray9(TriadValue[] items) {
        this.items = copyItems(items);
    }
    
    private TriadValue[] copyItems(final TriadValue[] items) {
        TriadValue[] result = new TriadValue[items.length];
        for(int i=0; i!=result.length; i++) {
            result[i] = items[i];
        }
        return result;
    }
    
    /**
    * Encodes as a sequence of the number and a sequence of the items.
    */  
   @Override
   public AsnPrimitive toASN1Primitive() 
   {
        // The number goes first and the items get their own nested sequence, matching the layout
        // the parsing constructor expects.
        ElementList v = new ElementList();
        
        v.add(number);
        
        ElementList s = new ElementList();
        for(int i=0; i<items.length; i++) 
        {
            s.add(items[i]);
        }

        v.add(new ItemSequence2(s));
        return new EncodedArray(v);
   }
}
