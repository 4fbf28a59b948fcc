package com.spire.pdf.packages;

/**
 * The alternative "first/second". The rank and the narrow check depend on the second part. The
 * first part decides the iteration context.
 */
public class AlternativeNode extends BooleanExpression {
   public BooleanExpression second;
   public Condition first;

   @Override
   public Condition normalize() {
      // The normalized results replace the fields, so this node stays and only its children may
      // change. The second part must still normalize to a BooleanExpression or the cast fails.
      this.first = this.first.normalize();
      this.second = (BooleanExpression)this.second.normalize();
      return this;
   }

   public AlternativeNode(Condition first, BooleanExpression second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean isAnySatisfied() {
      return this.first.isAnySatisfied() || this.second.isAnySatisfied();
   }

   @Override
   public boolean isAnySatisfiedLoose() {
      return this.first.isAnySatisfiedLoose() || this.second.isAnySatisfiedLoose();
   }

   @Override
   public boolean isAllSatisfied() {
      return this.first.isAllSatisfied() && this.second.isAllSatisfied();
   }

   @Override
   public boolean isAllSatisfiedNarrow() {
      // A first part that is only a Condition, not a BooleanExpression, always makes the narrow
      // check false.
      BooleanExpression item = this.first instanceof BooleanExpression ? (BooleanExpression)this.first : null;
      return item != null && item.isAllSatisfiedNarrow() && this.second.isAllSatisfiedNarrow();
   }

   @Override
   public int getRank() {
      // Only the second part counts toward the rank.
      return this.second.getRank();
   }

   @Override
   public String toString() {
      return StringHelper.concatAll(this.first.toString(), "/", this.second.toString());
   }

   @Override
   public Object applyContext(EvaluationContext context) {
      // The first part supplies the context that the second part is evaluated against.
      EvaluationContext context2 = this.first.asNodeIterator(context);
      // The direct form is used only when the first part is fully satisfied and the second passes
      // the narrow check. Otherwise the second part is wrapped.
      if (this.first.isAllSatisfied() && this.second.isAllSatisfiedNarrow()) {
         return new DirectAlternative(context2, this.second);
      } else {
         WrappedExpression item = new WrappedExpression(context2, this.second);
         return new ExpressionWrapper(item);
      }
   }
}
