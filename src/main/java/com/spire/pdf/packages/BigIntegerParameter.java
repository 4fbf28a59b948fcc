/*
 * Holds one BigInteger value and passes true and the given parent to the ContextFlag constructor.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerParameter
  extends ContextFlag
{
  private BigInteger value;
  
  public BigIntegerParameter(BigInteger value, ExceptionMessages3 parent)
  {
    super(true, parent);
    this.value = value;
  }
  
  public BigInteger getValue()
  {
    return value;
  }
}
