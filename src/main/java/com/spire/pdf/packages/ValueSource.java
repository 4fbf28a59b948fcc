/*
 * Adapts a TypedValueOptions as a token source with a fixed type, and can build an enveloped-data
 * stream from the value it wraps.
 */
package com.spire.pdf.packages;

public class ValueSource
  implements TokenSource
{
  private static final AlgorithmId DEFAULT_NAME = Defaults.NAME;
  public static final int KIND_ZERO = 0;
  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;
  private final TypedValueOptions source;
  
  public ValueSource(TypedValueOptions value)
  {
    source = value;
  }
  
  @Override
  public PropertyHolder2 getObject()
  {
    return source;
  }
  
  /**
   * Despite its name, returns the wrapped options' kind, presumably one of the KIND_ values 0 to
   * 2.
   */
  public int getLength()
  {
    return source.getKind();
  }
  
  @Override
  public AlgorithmId getType()
  {
    // Every instance reports the same type, taken from Defaults.NAME, whatever its source holds.
    return DEFAULT_NAME;
  }
  
  public SignatureResultEnveloped createStream()
    throws StreamCreateException
  {
    try
    {
      // The source value is wrapped, its base becomes a tagged object, and that is enclosed in a
      // ContentEnvelope labelled ENVELOPED_DATA.
      PdfValueWrapper2 value = PdfValueWrapper2.fromObject(source.getValue());
      TaggedObject tag = TaggedObject.getInstance(value.getBase());
      ContentEnvelope streamObj = new ContentEnvelope(AlgorithmIds.ENVELOPED_DATA, tag);
      return new SignatureResultEnveloped(streamObj);
    }
    catch (CmsException tpe)
    {
      throw new StreamCreateException(ModeNameB.text("") + tpe.getMessage(), tpe.getCause());
    }
    catch (Exception e)
    {
      // Any other failure is rethrown as StreamCreateException, keeping its message and chaining
      // the original exception as the cause.
      throw new StreamCreateException(BlurFilter.decodeString("") + e.getMessage(), e);
    }
  }
  
  public boolean isUnsupported()
  {
    PdfValueWrapper2 w = PdfValueWrapper2.fromObject(source.getValue());
    // Unsupported means the wrapper does not report a wrapped value; a new wrapper is made for
    // each call.
    return !w.isWrapped();
  }
}
