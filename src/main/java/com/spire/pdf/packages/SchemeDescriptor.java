package com.spire.pdf.packages;

import java.util.Enumeration;

public class SchemeDescriptor extends ASN1Object
{
    public SchemeDescriptor(
        SchemeIdentifier identifier,
        SchemeParameters parameters)
    {
        this.identifier = identifier;
        this.parameters = parameters;
    }

    private SchemeDescriptor(
       PdfArray7 seq)
    {
       Enumeration    e = seq.getEnumeration();

       identifier = SchemeIdentifier.getInstance(e.nextElement());
       if (e.hasMoreElements())
      {
        parameters = SchemeParameters.getInstance(e.nextElement());
       }
    }

    public static SchemeDescriptor getInstance(
           Object  obj)
    {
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

    public SchemeIdentifier getIdentifier()
    {
        return identifier;
    }

    public SchemeParameters getParameters()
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

       if (parameters != null)
      {
        v.add(parameters);
       }

       return new EncodedArray(v);
    }
    
    public SchemeIdentifier      identifier;
    public SchemeParameters     parameters;
}
