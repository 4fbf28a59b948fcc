package com.spire.pdf.packages;

import java.util.Enumeration;

public class AlgorithmIdentifier extends Asn1Encodable
  implements AlgorithmIds
{
  private AlgorithmId algorithm;
  private PropertyHolder2 parameters;
  private boolean useBer = true;

  public AlgorithmId getAlgorithm()
  {
    return this.algorithm;
  }

  public PropertyHolder2 getParameters()
  {
    return this.parameters;
  }

  public AlgorithmIdentifier(AlgorithmId paramDerObjectIdentifier, PropertyHolder2 paramPropertyHolder2)
  {
	  this.algorithm = paramDerObjectIdentifier;
	  this.parameters = paramPropertyHolder2;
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

  private AlgorithmIdentifier(PdfArray7 paramAsn1Sequence)
  {
    Enumeration enumeration = paramAsn1Sequence.getEnumeration();

    this.algorithm = ((AlgorithmId)enumeration.nextElement());

    if (enumeration.hasMoreElements()) {
      this.parameters = ((PdfValueBase)enumeration.nextElement()).getResolved();
    }

    this.useBer = (paramAsn1Sequence instanceof DerSequence2);
  }

  @Override
  public Asn1Primitive toASN1Object()
  {
    ElementList localASN1EncodableVector = new ElementList();

    localASN1EncodableVector.add(this.algorithm);

    if (this.parameters != null) {
      localASN1EncodableVector.add(new ContextTag(true, 0, this.parameters));
    }

    return this.useBer ? new DerSequence2(localASN1EncodableVector) : new DerSet(localASN1EncodableVector);
  }
}
