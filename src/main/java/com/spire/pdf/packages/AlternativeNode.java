/*
 * Joins an XPathValue first part and a BooleanExpression second part into one expression printed
 * as "first/second". Its checks combine both parts: any-satisfied and current-node use OR, literal
 * and narrow use AND, and the type code comes from the second part alone.
 */
package com.spire.pdf.packages;

public class AlternativeNode extends BooleanExpression {
   public BooleanExpression second;
   public XPathValue first;

   @Override
   public XPathValue asSelf() {
      // Both parts are replaced in place by their own asSelf results. The second result must still
      // be a BooleanExpression, or the cast fails.
      this.first = this.first.asSelf();
      this.second = (BooleanExpression)this.second.asSelf();
      return this;
   }

   public AlternativeNode(XPathValue first, BooleanExpression second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean isAnySatisfied() {
      return this.first.isAnySatisfied() || this.second.isAnySatisfied();
   }

   @Override
   public boolean isCurrentNode() {
      return this.first.isCurrentNode() || this.second.isCurrentNode();
   }

   @Override
   public boolean isLiteral() {
      return this.first.isLiteral() && this.second.isLiteral();
   }

   @Override
   public boolean isAllSatisfiedNarrow() {
      // A first part that is only a XPathValue, not a BooleanExpression, always makes the narrow
      // check false.
      BooleanExpression item = this.first instanceof BooleanExpression ? (BooleanExpression)this.first : null;
      return item != null && item.isAllSatisfiedNarrow() && this.second.isAllSatisfiedNarrow();
   }

   @Override
   public int getTypeCode() {
      return this.second.getTypeCode();
   }

   @Override
   public String toString() {
      return StringHelper.concatAll(this.first.toString(), "/", this.second.toString());
   }

   @Override
   public Object evaluate(EvaluationContext context) {
      EvaluationContext context2 = this.first.asNodeIterator(context);
      // The joined iterator is returned unsorted only when the first part is literal and the
      // second passes the narrow check. Every other case goes through the union iterator, wrapped
      // in a sorted iterator.
      if (this.first.isLiteral() && this.second.isAllSatisfiedNarrow()) {
         return new JoinedNodeIterator(context2, this.second);
      } else {
         UnionIterator item = new UnionIterator(context2, this.second);
         return new SortedNodeIterator(item);
      }
   }
}
