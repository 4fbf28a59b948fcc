/*
 * Holds an ASN.1 identifier with optional parameters and converts between that pair and an encoded
 * sequence.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class SchemeDescriptor extends ASN1Object
{
    public SchemeDescriptor(
        AsnElement identifier,
        AsnElement parameters)
    {
        this.identifier = identifier;
        this.parameters = parameters;
    }

    private SchemeDescriptor(
       PdfArray7 seq)
    {
       Enumeration    e = seq.getEnumeration();

       identifier = AsnElement.getInstance(e.nextElement());
       // Parameters are optional, and any elements after the second are ignored.
       if (e.hasMoreElements())
      {
        parameters = AsnElement.getInstance(e.nextElement());
       }
    }

    public static SchemeDescriptor getInstance(
           Object  obj)
    {
        // An existing instance is returned unchanged, any other non-null object is cast to a
        // sequence and parsed, and null yields null.
        if (obj instanceof SchemeDescriptor)
        {
            return (SchemeDescriptor)obj;
        }
        else if (obj != null)
        {
            return new SchemeDescriptor(PdfArray7.cast(obj));
        }
        
        return null;
    }

    public AsnElement getIdentifier()
    {
        return identifier;
    }

    public AsnElement getParameters()
    {
        return parameters;
    }

    /**
     * Encodes the identifier and the optional parameters as a sequence.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
       ElementList v = new ElementList();

       v.add(identifier);

       // Absent parameters are left out instead of being encoded, so a one-element sequence
       // decodes and encodes back to one element.
       if (parameters != null)
      {
        v.add(parameters);
       }

       return new EncodedArray(v);
    }
    
    public AsnElement      identifier;
    public AsnElement     parameters;
}
