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
  public int getTag()
  {
    return 39;
  }

  /**
   * <p>Gets the size of the property.</p>
   *
   * @returns the size
   */
  @Override
  public int getSize()
  {
    return 4;
  }

  /**
   * <p>Gets the runtime type of the property.</p>
   *
   * @returns the runtime type of the property
   */
  @Override
  public RuntimeType2 getType()
  {
    return VariantConverter.describeType(String.class);
  }
}
