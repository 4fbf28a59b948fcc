package com.spire.pdf.packages;

/** Rounds the number of the underlying value. */
public class RoundedNumber extends BaseValue
{
    /** The number to round */
    private XPathValue number;
    
    /**Gets the number as a double.
     * @return double
     */
    @Override
    public double getNumberValue()
    {
        double evalNumber = 0;
        if (hasValue())
        {
            evalNumber = number.getNumberValue();
            evalNumber = roundValue(evalNumber);
        }
        return evalNumber;
    }
    
    /** This rounds a number to the nearest integer.
     * Numbers below -0.5 or above 0 are rounded with floor(number + 0.5);
     * all others are rounded half to even, which keeps the sign of zero.
     * @param number
     * @return double
     */
    private double roundValue(double number)
    {
        double integerResults = number;
        if (integerResults < -0.5 || integerResults > 0.0)
        {
            integerResults = Math.floor(integerResults + 0.5);
        }
        else
        {
            integerResults = Math.rint(integerResults);
        }
        return integerResults;
    }

	/** Constructor 
	 * @param value FunctionArguments
	 */
    public RoundedNumber(FunctionArguments value)
    {
    	super(value);
    	if (value == null || value.getNext() != null) {
            throw new XPathException(ErrorMessages2.getMessage(""));
        }
    	this.number = value.getValue();
    }

    /** Evaluates the number in the given context and rounds it.
     * @param context
     * @return Object
     */
    @Override
    public Object evaluate(EvaluationContext context)
    {
    	return roundValue(number.asNumber(context));
   
    }
    
    /**Is a constant expression reference
     * @return boolean
     */
    @Override
    public boolean isLiteral()
    {
    	return number.isLiteral();
    }
    
    /** Whether the underlying value is present.
     * @return boolean
     */
    @Override
    public boolean hasValue()
    {
    	return number.hasValue();
    }

    /**Convert this object to a string representation
     * @return String
     */
    @Override
    public String toString()
    {
    	return StringHelper.concatAll(ColorAdjustment.xorString(""), number.toString(), ErrorMessages2.getMessage(""));
    }
}
