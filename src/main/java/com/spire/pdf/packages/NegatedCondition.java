/*
 * Wraps exactly one argument and inverts it: evaluate returns the negation of that argument's
 * boolean value, and toString surrounds the argument's text with fixed strings.
 */
package com.spire.pdf.packages;

/**
 * A condition that negates another condition.
 */
public class NegatedCondition extends BooleanFunction
{
    
    
    /** The inner filter. */
    private XPathValue innerFilter; 


    /**
     *
     * @param filter the filter
     */
    public NegatedCondition(FunctionArguments filter)
	{
		super(filter);
        // Exactly one argument is accepted; a null list, or one with a second argument, throws
        // InvalidConditionException.
        if (filter == null || filter.getNext() != null)
        {
            throw new InvalidConditionException(ContentStreamProcessor.unscrambleText(""));
        }
        innerFilter = filter.getValue();
    }


	@Override
    public String toString()
    {
		String s = StringHelper.concatAll(SignatureHandler2.xorTransform(""),innerFilter.toString(), ContentStreamProcessor.unscrambleText(""));
        return s;
    }


	@Override
    public boolean isSatisfied()
    {
    	return innerFilter.isLiteral();
    }


	@Override
    public Object evaluate(EvaluationContext context)
    {
    	return !innerFilter.asBoolean(context);
    }

	

}
