/*
 * Joins two values as one expression. Evaluation turns each operand into a node iterator over the
 * same context and returns a UnionNodeIterator over both. The other checks combine the operands:
 * the literal and narrow checks need both to pass, the current-node check needs either, and the
 * type code is the shared one, or 9 when the two differ.
 */
package com.spire.pdf.packages;

public class BinaryPair extends BooleanExpression
{
    public XPathValue first;
    public XPathValue second;

    public BinaryPair(XPathValue left, XPathValue right) {
        first = left;
        second = right;
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        EvaluationContext leftContext, rightContext;
        leftContext = first.asNodeIterator(context);
        rightContext = second.asNodeIterator(context);
        return new UnionNodeIterator(context, leftContext, rightContext);
    }

    @Override
    public boolean isAllSatisfiedNarrow() {
        BooleanExpression left = (first instanceof BooleanExpression) ? (BooleanExpression) first : null;
        BooleanExpression right = (second instanceof BooleanExpression) ? (BooleanExpression) second : null;
        return left != null && right != null && left.isAllSatisfiedNarrow() && right.isAllSatisfiedNarrow();
    }

    @Override
    public boolean isCurrentNode() {
        return first.isCurrentNode() || second.isCurrentNode();
    }

    @Override
    public int getTypeCode() {
        return first.getTypeCode() == second.getTypeCode() ? first.getTypeCode() : 9;
    }
    
    @Override 
	public boolean isLiteral() {
		return first.isLiteral() && second.isLiteral();
	}

    @Override
    public XPathValue asSelf() {
        // Mutates this pair by swapping each operand for its asSelf result, then returns the same
        // object rather than a new one.
        first = first.asSelf();
        second = second.asSelf();
        return this;
    }

    @Override
    public String toString() {
        return TextUtil.concatAll(first.toString(), StringTable.get(""), second.toString());
    }
}
