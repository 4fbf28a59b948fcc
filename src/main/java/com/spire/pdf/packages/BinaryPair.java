package com.spire.pdf.packages;

public class BinaryPair extends BooleanExpression
{
    public Condition first;
    public Condition second;

    public BinaryPair(Condition left, Condition right) {
        first = left;
        second = right;
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        EvaluationContext leftContext, rightContext;
        leftContext = first.select(context);
        rightContext = second.select(context);
        return new UnionNodeIterator(context, leftContext, rightContext);
    }

    @Override
    public boolean isAllFixed() {
        BooleanExpression left = (first instanceof BooleanExpression) ? (BooleanExpression) first : null;
        BooleanExpression right = (second instanceof BooleanExpression) ? (BooleanExpression) second : null;
        return left != null && right != null && left.isAllFixed() && right.isAllFixed();
    }

    @Override
    public boolean isAnyVariable() {
        return first.isAnyVariable() || second.isAnyVariable();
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
    public Condition simplify() {
        first = first.simplify();
        second = second.simplify();
        return this;
    }

    @Override
    public String toString() {
        return TextUtil.concatAll(first.toString(), StringTable.get(""), second.toString());
    }
}
