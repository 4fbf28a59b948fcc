package com.spire.pdf.packages;

/**
 * A condition that negates another condition.
 */
public class NegatedCondition extends ConditionBase
{
    
    
    /** The inner filter. */
    private XPathValue innerFilter; 


    /**
     *
     * @param filter the filter
     */
    public NegatedCondition(ConditionSource filter)
	{
		super(filter);
        if (filter == null || filter.getError() != null)
        {
            throw new InvalidConditionException(ContentStreamProcessor.unscrambleText(""));
        }
        innerFilter = filter.getCondition();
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
