package com.spire.pdf.packages;

public class AndCondition
  extends BinaryCondition
{
  @Override
  public boolean evaluate(EvaluationContext context)
  {
    // This short-circuits, so right is not evaluated when left is false.
    if (!left.evaluate(context)) {
      return false;
    }
    return right.evaluate(context);
  }
  
  @Override
  public String getOperator()
  {
    return "and";
  }
  
  public AndCondition(Condition left, Condition right)
  {
    super(left, right);
  }
  
  @Override
  public boolean isValid()
  {
    // A condition without both operands is invalid.
    if (hasOperands()) {
      return (left.isValid()) && (right.isValid());
    }
    return false;
  }
}
