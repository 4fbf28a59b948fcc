/*
 * Pairs a Token with an optional Operand2, and the pair counts as empty when no operand is
 * present. getText prints the operand, or the word none when there is no operand.
 */
package com.spire.pdf.packages;

public class TokenOperand extends TokenBase
{
  private Operand2 value;

  public boolean isEmpty()
  {
    if (value == null) { return true; }
    else { return false; }
  }
  public static TokenOperand empty()
  {
    return new TokenOperand(Token.createEmpty());
  }

  public Operand2 getValue()
  {
    return value;
  }

  public TokenOperand(Token view)
  {
    super(view);
  }

  public TokenOperand(Token view, Operand2 operand)
  {
    super(view);
    value = operand;
  }

  @Override
  public String getText()
  {
    if (!isEmpty())
      return value.toString();

    return "none";
  }

}
