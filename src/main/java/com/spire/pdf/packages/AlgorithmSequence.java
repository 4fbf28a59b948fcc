/*
 * Holds an optional algorithm identifier, an octet-string content and optional RsaKeyStructure
 * parameters. getInstance parses them from a sequence and toASN1Primitive encodes them back.
 * DEFAULT_ALGORITHM replaces a missing or null algorithm and is left out again on encoding, so the
 * default is never written.
 */
package com.spire.pdf.packages;

public class AlgorithmSequence extends ASN1Object
{
  private AlgorithmId2 algorithm;
  private RsaKeyStructure parameters;
  private byte[] content;
  private static final AlgorithmId2 DEFAULT_ALGORITHM = new AlgorithmId2(AlgorithmConstants.SHA256);

  private AlgorithmSequence(PdfArray7 sequence)
  {
    // At most three elements are accepted (algorithm, content, parameters); a longer sequence
    // throws with its size appended.
    if (sequence.size() > 3) {
      throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorMessages3.getMessage("")).append(sequence.size()).toString());
    }

    int i = 0;

    // An octet string in first place means the algorithm was omitted, so the default is assumed
    // and i stays 0 to read that element as content.
    if ((sequence.get(i) instanceof Asn1OctetString))
      this.algorithm = DEFAULT_ALGORITHM;
    else {
      this.algorithm = AlgorithmId2.getInstance(sequence.get(i++).getResources());
    }

    this.content = Asn1OctetString.getInstance(sequence.get(i++).getResources()).getOctets();

    // Parameters are read only when an element follows the content, at index 1 or 2.
    if (sequence.size() > i)
      this.parameters = RsaKeyStructure.getInstance(sequence.get(i)); }

  public AlgorithmSequence(AlgorithmId2 algorithm, byte[] content, RsaKeyStructure parameters)
  {
    if (algorithm == null)
      this.algorithm = DEFAULT_ALGORITHM;
    else {
      this.algorithm = algorithm;
    }
    this.content = content;
    this.parameters = parameters;
  }

  public AlgorithmSequence(AlgorithmId2 algorithm, byte[] content) {
    this(algorithm, content, null);
  }

  public static AlgorithmSequence getInstance(Object obj) {
    if ((obj instanceof AlgorithmSequence))
      return (AlgorithmSequence)obj;
    if (obj != null)
    {
      return new AlgorithmSequence(PdfArray7.cast(obj));
    }

    return null;
  }

  public RsaKeyStructure getParameters()
  {
    return this.parameters;
  }

  public byte[] getContent()
  {
    return this.content;
  }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    ElementList vector = new ElementList();

    // Skipping the default mirrors the parser, so a value built with a null algorithm encodes as
    // content plus optional parameters only.
    if (!this.algorithm.equals(DEFAULT_ALGORITHM)) {
      vector.add(this.algorithm);
    }

    vector.add(new OctetStringValue(this.content).toASN1Primitive());

    if (this.parameters != null) {
      vector.add(this.parameters);
    }

    return new EncodedArray(vector);
  }

  public AlgorithmSequence(byte[] content)
  {
    this(null, content, null);
  }

  public AlgorithmSequence(byte[] content, RsaKeyStructure parameters) {
    this(null, content, parameters);
  }

  public AlgorithmId2 getAlgorithm() {
    return this.algorithm;
  }
}
