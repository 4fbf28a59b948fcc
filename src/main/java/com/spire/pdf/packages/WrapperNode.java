/*
 * Wraps at most one argument expression and evaluates it as a number. With no argument, it
 * converts the string value of the context's current node instead. The constructor rejects a
 * second argument. asSelf simplifies the operand and folds the node into a constant once the
 * operand has a value.
 */
package com.spire.pdf.packages;

public class WrapperNode extends BaseValue {
   private XPathValue operand;

   @Override
   public boolean isLiteral() {
      // A node without an operand counts as literal.
      return this.operand != null ? this.operand.isLiteral() : true;
   }

   @Override
   public boolean hasValue() {
      return this.operand != null && this.operand.hasValue();
   }

   @Override
   public String toString() {
      return StringHelper.concatAll(ExpressionMessages.decode(""), this.operand.toString(), SyntaxMessages.decode(""));
   }

   public WrapperNode(FunctionArguments node) {
      super(node);
      if (node != null) {
         this.operand = node.getValue();
         // Only one argument is allowed, so any following argument throws ExpressionException.
         if (node.getNext() != null) {
            throw new ExpressionException(ExpressionMessages.decode(""));
         }
      }

   }

   @Override
   public double getNumberValue() {
      return this.operand != null ? this.operand.getNumberValue() : 0.0D;
   }

   @Override
   public Object evaluate(EvaluationContext context) {
      // Without an operand, the current node's string value is converted to a double.
      return this.operand == null ? ValueBox.toDoubleFromString(context.getCurrent().getValue()) : this.operand.asNumber(context);
   }

   @Override
   public XPathValue asSelf() {
      if (this.operand == null) {
         return this;
      } else {
         // The operand is simplified first. If it then has a value, the whole node is replaced by
         // a constant holding its number value.
         this.operand = this.operand.asSelf();
         return !this.operand.hasValue() ? this : new ConstantOperand(this.getNumberValue());
      }
   }
}
