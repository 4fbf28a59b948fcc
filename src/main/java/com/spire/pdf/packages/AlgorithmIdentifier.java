package com.spire.pdf.packages;

public class AlgorithmIdentifier extends Asn1Encodable {
   private AlgorithmId algorithm;
   private PropertyHolder2 parameters;

   public AlgorithmId getAlgorithm() {
      return this.algorithm;
   }

   public PropertyHolder2 getParameters() {
      return this.parameters;
   }

   public static AlgorithmIdentifier getInstance(Object obj) {
      if (obj instanceof AlgorithmIdentifier) {
         return (AlgorithmIdentifier)obj;
      } else {
         return obj != null ? new AlgorithmIdentifier(PdfArray7.cast(obj)) : null;
      }
   }

   public AlgorithmIdentifier(AlgorithmId algorithm, PropertyHolder2 parameters) {
      this.algorithm = algorithm;
      this.parameters = parameters;
   }

   private AlgorithmIdentifier(PdfArray7 sequence) {
      this.algorithm = (AlgorithmId)sequence.get(0);
      this.parameters = ((TaggedElement)sequence.get(1)).getValue();
   }

   @Override
   public Asn1Primitive toAsn1Object() {
      ElementList v = new ElementList();
      v.add(this.algorithm);
      v.add(new TaggedElement(0, this.parameters));
      return new AsnSequence(v);
   }
}
