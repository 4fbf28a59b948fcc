/*
 * Holds the two operand expressions of a two-operand node, set once in the constructor and exposed
 * through read-only getters to subclasses.
 */
package com.spire.pdf.packages;

public abstract class BinaryExpression extends Expression
{
  private Expression left;
  private Expression right;
  
  public Expression getRight()
  {
    return this.right; } 
  public Expression getLeft() { return this.left; } 
  public BinaryExpression(Expression left, Expression right) {
    this.left = left;
    this.right = right;
  }
}
