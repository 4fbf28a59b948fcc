/*
 * Wraps exactly one argument expression and yields its value rounded down with Math.floor. The
 * rounding applies both when the expression is evaluated against a context and when its number
 * value is read directly. Whether it has a value and whether it is a literal are taken from the
 * wrapped argument.
 */
package com.spire.pdf.packages;

public class FloorExpression extends BaseValue
{
    private XPathValue delegate;
    
    @Override
    public String toString() {
        return StringHelper.concat(DecoderFactory.decode(""), this.delegate.toString(), StringTable.decode(""));
    }
    
    @Override
    public Object evaluate(final EvaluationContext evaluationContext) {
        // The argument is read as a number and floored, then returned boxed as a Double; for
        // example 2.7 gives 2.0 and -2.3 gives -3.0.
        return Math.floor(this.delegate.asNumber(evaluationContext));
    }
    
    @Override
    public double getNumberValue() {
        if (this.hasValue()) {
            return Math.floor(this.delegate.getNumberValue());
        }
        // When the wrapped argument has no value, 0.0 is returned instead of flooring it.
        return 0.0;
    }
    
    @Override
    public boolean hasValue() {
        return this.delegate.hasValue();
    }
    
    public FloorExpression(final FunctionArguments arguments) {
        super(arguments);
        // exactly one argument is accepted
        if (arguments != null && arguments.getNext() == null) {
            this.delegate = arguments.getValue();
            return;
        }
        throw new ExpressionException(DecoderFactory.decode(""));
    }
    
    @Override
    public boolean isLiteral() {
        return this.delegate.isLiteral();
    }
}
