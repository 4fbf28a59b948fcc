/*
 * Holds an algorithm identifier with optional parameters and converts it to and from a one- or
 * two-element sequence. getInstance returns an existing instance as is, reads any other non-null
 * object through PdfArray7.cast and the sequence constructor, and returns null for null. Three
 * methods build an encoded sequence from the two fields and differ in how they handle the
 * parameters.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class AlgorithmIdentifier extends ASN1Object implements AlgorithmIds {
   private AlgorithmId algorithm;
   private PropertyHolder2 parameters;

   public AlgorithmId getAlgorithm() {
      return this.algorithm;
   }

   public PropertyHolder2 getParameters() {
      return this.parameters;
   }

   public static AlgorithmIdentifier getInstance(Object object)
  {
    if ((object instanceof AlgorithmIdentifier))
      return (AlgorithmIdentifier)object;
    if (object != null)
    {
      return new AlgorithmIdentifier(PdfArray7.cast(object));
    }
    return null;
  }

   public AlgorithmIdentifier(AlgorithmId paramDerObjectIdentifier, PropertyHolder2 paramPropertyHolder2)
  {
	  this.algorithm = paramDerObjectIdentifier;
	  this.parameters = paramPropertyHolder2;
  }

   public AlgorithmIdentifier(PdfArray7 seq)
	  {
	      // A sequence with 0 elements or more than 2 is refused, and its size is appended to the
	      // message.
	      if (seq.size() < 1 || seq.size() > 2)
	          throw new IllegalArgumentException(MessageResolver.prefixed("") + seq.size());
	      
	      this.algorithm = (AlgorithmId) seq.get(0);
	      if (seq.size() > 1) 
	      {
	          PdfValueBase param = (PdfValueBase)seq.get(1);
	          // The second element is accepted only when it is direct and its size is 0, and its
	          // resolved value becomes the parameters. With a single element the parameters stay
	          // null.
	          if (!param.isDirect() || param.size() != 0)
	          {
	              throw new IllegalArgumentException(TextResolver.resolve(""));
	          }
	          this.parameters = param.getResolved();        
	      }
	  }

   
   public AsnPrimitive toAsn1Object() {
      ElementList v = new ElementList();
      v.add(this.algorithm);
      // The parameters slot is added here even when parameters is null.
      v.add(new PdfPrimitive(0, this.parameters));
      return new EncodedArray(v);
   }

	  @Override
	  public AsnPrimitive toASN1Primitive() 
	  {
	      ElementList v = new ElementList();
	      v.add(this.algorithm);
	      if (this.parameters != null)
	      {
	          v.add(new PdfPrimitive(0, this.parameters));
	      }
	      
	      return new EncodedArray(v);
	  }

	  public static AlgorithmIdentifier getInstance(
	      PdfValueBase obj, 
	      boolean explicit)
	  {
	      return getInstance(PdfArray7.fromContent(obj, explicit));
	  }

  private boolean useBer = true;

  
  public AsnPrimitive toASN1Object()
  {
    ElementList localASN1EncodableVector = new ElementList();

    localASN1EncodableVector.add(this.algorithm);

    if (this.parameters != null) {
      // This works like toASN1Primitive, except that the parameters are wrapped with the extra
      // true flag.
      localASN1EncodableVector.add(new PdfPrimitive(true, 0, this.parameters));
    }

    return this.useBer ? new EncodedArray(localASN1EncodableVector) : new EncodedArray(localASN1EncodableVector);
  }
}
