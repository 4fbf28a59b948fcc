/*
 * Holds a required first sequence of algorithm identifiers and an optional second sequence of
 * value pairs, and encodes them as a sequence of one or two elements. The constructors build the
 * two sequences from arrays, and fromObject rebuilds them from an already parsed sequence.
 * toASN1Primitive writes primary and then secondary, but only if secondary is set. The getters
 * turn each stored element back into a typed array.
 */
package com.spire.pdf.packages;

public class AlgorithmPair extends ASN1Object
  {
    
    public PdfArray7 primary;
    public PdfArray7 secondary;
    /**
     * Wraps the single identifier itself instead of a list of one, and leaves secondary absent.
     */
    public AlgorithmPair(
        AlgorithmIdentifier primary)
    {
        this.primary = new EncodedArray(primary);
        this.secondary = null;
    }

    public AlgorithmPair(
        AlgorithmIdentifier ch[])
    {
      ElementList s = new ElementList();
      
      for (int i = 0; i < ch.length; i++)
      {
        s.add(ch[i]);
      }
      
        this.primary = new EncodedArray(s);
        this.secondary = null;
    }

    
    public AlgorithmPair(
        AlgorithmIdentifier ch[],
        PdfValuePair[] attr)
    {
      ElementList s = new ElementList();
      
      for (int i = 0; i < ch.length; i++)
      {
        s.add(ch[i]);
      }
      
      this.primary = new EncodedArray(s);
      
      // A null attr leaves secondary null, so only one element is encoded. An empty array still
      // produces an empty second sequence that is written out.
      if (attr != null)
      {
        s = new ElementList();
        
        for (int i = 0; i < attr.length; i++)
        {
          s.add(attr[i]);
        }
        
        this.secondary = new EncodedArray(s);
      }
    }

    
    private AlgorithmPair(PdfArray7 seq)
    {
        // Only sequences of one or two elements are accepted. For example, a size of 0 or 3
        // throws, and the message ends with that size.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException(MessageDecoder.decode("") + seq.size());
        }

        this.primary = PdfArray7.cast(seq.get(0));

        if (seq.size() > 1)
        {
            this.secondary = PdfArray7.cast(seq.get(1));
        }
    }
    
    public static AlgorithmPair fromObject(Object obj)
    {
      // An existing instance is returned as is. A null input gives null, and any type that is
      // neither this class nor a sequence also gives null.
      if (obj == null || obj instanceof AlgorithmPair)
      {
        return (AlgorithmPair)obj;
      }
      else if (obj instanceof PdfArray7)
      {
        return new AlgorithmPair((PdfArray7)obj);
      }
      return null;
    }
    
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList s = new ElementList();

        s.add(primary);
        if (secondary != null)
        {
          s.add(secondary);
        }

        return new EncodedArray(s);
    }

    public PdfValuePair[] getSecondary()
    {
      // A missing secondary gives null, not an empty array, so callers must check for null.
      if (secondary == null) return null;
      PdfValuePair[] ch = new PdfValuePair[secondary.size()];
      for (int i = 0; i != ch.length; i++)
      {
        ch[i] = PdfValuePair.fromObject(secondary.get(i));
      }
      return ch;
    }

    public AlgorithmIdentifier[] getPrimary()
    {
      // Each element is converted through AlgorithmIdentifier.getInstance, in sequence order.
      AlgorithmIdentifier[] ch = new AlgorithmIdentifier[primary.size()];  
      for (int i = 0; i != ch.length; i++)
      {
        ch[i] = AlgorithmIdentifier.getInstance(primary.get(i));
      }
      return ch;
    }

    
  }
