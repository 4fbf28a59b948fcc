/*
 * Logical and of two XPath operands: asBoolean evaluates the right operand only after the left one
 * is true for the context.
 */
package com.spire.pdf.packages;

public class AndCondition
  extends BinaryCondition
{
  @Override
  public boolean asBoolean(EvaluationContext context)
  {
    if (!left.asBoolean(context)) {
      return false;
    }
    return right.asBoolean(context);
  }
  
  @Override
  public String getOperator()
  {
    return "and";
  }
  
  public AndCondition(XPathValue left, XPathValue right)
  {
    super(left, right);
  }
  
  @Override
  public boolean getBooleanValue()
  {
    // Without both operands the result is false and neither operand is asked for a value.
    if (hasOperands()) {
      return (left.getBooleanValue()) && (right.getBooleanValue());
    }
    return false;
  }
}
