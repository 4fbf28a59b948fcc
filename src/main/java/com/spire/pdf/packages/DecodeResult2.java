/*
 * Holds the outcome of one decode step: a token plus a warning flag, an error flag or an Operand2
 * detail. The factories start from an empty token and a zero-valued operand and set at most one
 * flag.
 */
package com.spire.pdf.packages;

public class DecodeResult2 extends TokenBase
{
  private boolean warning;
  private boolean error;
  private Operand2 detail;

  @Override
  public String getMessage()
  {
    // Warning is tested before error, so it wins if both flags are set.
    if (isWarning())
      return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(ObjectKind.class)).format(ObjectKind.WARNING);
    if (isError())
      return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(ObjectKind.class)).format(ObjectKind.ERROR);
    return this.detail.toString();
  }

  public static DecodeResult2 createError()
  {
    DecodeResult2 localDecodeResult2 = create();
    localDecodeResult2.error = true;
    return localDecodeResult2;
  }

  public static DecodeResult2 createWarning()
  {
    DecodeResult2 localDecodeResult2 = create();
    localDecodeResult2.warning = true;
    return localDecodeResult2;
  }

  public Operand2 getDetail()
  {
    return this.detail;
  }

  public boolean isWarning()
  {
    return this.warning;
  }

  public boolean isError()
  {
    return this.error;
  }

  public static DecodeResult2 create()
  {
    return new DecodeResult2(Token.createEmpty(), new Operand2(0.0F, DefaultValues2.DEFAULT_VALUE));
  }

  /**
   * The operand must be non-null when neither flag will be set, since getMessage then returns its
   * toString.
   */
  public DecodeResult2(Token paramToken, Operand2 paramFloatOperand)
  {
    super(paramToken);
    this.detail = paramFloatOperand;
  }
}
