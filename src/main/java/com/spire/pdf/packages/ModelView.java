/*
 * Reads two Operand2 values from the wrapped ComputedStyle under FIRST_TYPE and SECOND_TYPE,
 * passing TokenSequence5.createDefault() as each lookup's default.
 */
package com.spire.pdf.packages;

public class ModelView extends ValueHolder3
{
  public ModelView(ComputedStyle model)
  {
    super(model);
  }

  public Operand2 getFirstOutput() {
    return getOrDefault(TokenType2.FIRST_TYPE, TokenSequence5.createDefault()).getValue().getValue();
  }

  public Operand2 getSecondOutput() {
    return getOrDefault(TokenType2.SECOND_TYPE, TokenSequence5.createDefault()).getValue().getValue();
  }
}
