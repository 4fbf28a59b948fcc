package com.spire.pdf.packages;

public class AlgorithmIdentifier extends Asn1Encodable implements PdfConstants{
	 private AlgorithmId algorithm;
	 private PropertyHolder2 parameters;
     
	 public AlgorithmIdentifier(AlgorithmId algorithm, PropertyHolder2 parameters) 
	 {
	     this.algorithm = algorithm;
	     this.parameters = parameters;
	 }

	public static AlgorithmIdentifier getInstance(Object obj)
	  {
	      if (obj instanceof AlgorithmIdentifier)
	      {
	          return (AlgorithmIdentifier)obj;
	      }
	      else if (obj != null) 
	      {
	          return new AlgorithmIdentifier(PdfArray7.cast(obj));
	      }
	      
	      return null;
	  }
	 
	  public AlgorithmId getAlgorithm() 
	  {
	      return algorithm;
	  }
	  
	  public PropertyHolder2 getParameters() 
	  {
	      return parameters;
	  }
	  
	  @Override
	  public Asn1Primitive toAsn1Primitive() 
	  {
	      ElementList v = new ElementList();
	      v.add(this.algorithm);
	      if (this.parameters != null)
	      {
	          v.add(new TaggedElement(0, this.parameters));
	      }
	      
	      return new DerSequence2(v);
	  }
	 public AlgorithmIdentifier(PdfArray7 seq)
	  {
	      if (seq.size() < 1 || seq.size() > 2)
	          throw new IllegalArgumentException(MessageResolver.prefixed("") + seq.size());
	      
	      this.algorithm = (AlgorithmId) seq.get(0);
	      if (seq.size() > 1) 
	      {
	          PdfValueBase param = (PdfValueBase)seq.get(1);
	          if (!param.isDirect() || param.size() != 0)
	          {
	              throw new IllegalArgumentException(TextResolver.resolve(""));
	          }
	          this.parameters = param.getResolved();        
	      }
	  }
	  
	  public static AlgorithmIdentifier getInstance(
	      PdfValueBase obj, 
	      boolean explicit)
	  {
	      return getInstance(PdfArray7.fromContent(obj, explicit));
	  }

}
