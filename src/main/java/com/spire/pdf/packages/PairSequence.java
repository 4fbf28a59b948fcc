/*
 * Pairs an algorithm identifier with an optional second value and converts between that pair and
 * an encoded sequence. Reading takes the first element as the identifier and the second, if
 * present, as the optional value. toASN1Primitive writes them in the same order and leaves out the
 * second when it is null, so a one-element sequence encodes back to one element.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * An ASN.1 sequence holding an algorithm identifier followed by an
 * optional value.
 */
public class PairSequence extends ASN1Object implements AlgorithmIds, PdfConstants2
{
    public AlgorithmId primaryValue;
    public PropertyHolder2 optionalValue;

    /**
     * Returns null for null input and the same object for an existing instance. Anything else goes
     * through PdfArray7.cast before it is parsed.
     */
    public static PairSequence getInstance(
            Object  obj)
    {
        if (obj instanceof PairSequence)
        {
            return (PairSequence)obj;
        }
        
        if (obj != null)
        {
            return new PairSequence(PdfArray7.cast(obj));
        }
        return null;
    }

    
    public PairSequence(
            AlgorithmId     primaryValue,
            PropertyHolder2 optionalValue)
    {
    	this.primaryValue = primaryValue;
    	this.optionalValue = optionalValue;
    }

    public PairSequence(
            AlgorithmId     primaryValue)
    {
    	this.primaryValue = primaryValue;
    	this.optionalValue = null;
    }


    /**
     * The sequence must hold at least one element. Any element after the second is ignored, and a
     * second element that is not a PropertyHolder2 fails the cast.
     */
    private PairSequence(
            PdfArray7  sequence)
    {
        Enumeration e = sequence.getEnumeration();

        Object p = (Object)e.nextElement();
        this.primaryValue = AlgorithmId.fromObject(p);

        if (e.hasMoreElements())
        {
           p = (Object)e.nextElement();
           this.optionalValue = (PropertyHolder2)p;
        }

    }

    public AlgorithmId getPrimary()
    {
    	return primaryValue;
    }
    
    public PropertyHolder2 getOptional()
    {
    	return optionalValue;
    }

    /**
     * Produce an object suitable for an DataSink.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(primaryValue);

        if (optionalValue != null)
        	v.add(optionalValue);

        return new EncodedArray(v);
    }
}
