package com.spire.pdf.packages;

/**
 * <p>Describes a <b>String</b> property.</p>
 */
public class StringFieldMeta
  extends DateHandler
{
  /**
   * <p>Gets the tag value of the property.</p>
   *
   * @returns the tag value
   */
  @Override
  public int getCode()
  {
    return 39;
  }

  /**
   * <p>Gets the size of the property.</p>
   *
   * @returns the size
   */
  @Override
  public int getTypeCode()
  {
    return 4;
  }

  /**
   * <p>Gets the runtime type of the property.</p>
   *
   * @returns the runtime type of the property
   */
  @Override
  public RuntimeType2 getValueType()
  {
    return VariantConverter.describeType(String.class);
  }
}
