/*
 * Represents a CSS timing function as a keyword plus the cubic Bézier control points it stands
 * for. The token constructor reads the keyword from the first token. For a named keyword it
 * assigns a fixed curve; for cubic-bezier it parses comma-separated numbers. toCssString writes
 * the keyword back, and adds the four points only for cubic-bezier. createDefault builds the ease
 * function without any tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class CssTimingFunction 
	    extends TokenBase
{
	@Override
	public String toCssString() 
	{
		ArgumentBuilder a = new ArgumentBuilder();
		// The keyword text comes from the handler registered for EasingFunction, not from the enum
		// constant's name.
		a.append2(TypeHandlerRegistry.getHandler(VariantConverter.typeOf(EasingFunction.class)).format(getKeyword()));
		if (getKeyword() == EasingFunction.CUBIC_BEZIER) 
		{
			a.appendFormatLocale(Operand2.DEFAULT_CULTURE, TextDecoder.decode(""), curve.getX1(), curve.getY1(), curve.getX2(), curve.getY2());
		}
        return a.toString();
	}

	public static CssTimingFunction createDefault()
	{
		CssTimingFunction result = new CssTimingFunction();
		result.keyword = EasingFunction.EASE;
		result.curve = new CubicBezier(0.25f, 0.10f, 0.25f, 1f);
		return result;
	}
	
    public CssTimingFunction()
    {
        // Leaves keyword and curve null; createDefault sets both afterwards.
        super(Token.empty());
    }

    private EasingFunction keyword;
    public EasingFunction getKeyword() 
    {
		return keyword;
	}
    
    
    private CubicBezier curve;
	public CubicBezier getCurve()
    {
		return curve;
	}

	public CssTimingFunction(IGenericList<Token> tokens) 
	{
        super(tokens.get_Item(0));
        
        Token t = (Token)tokens.get_Item(0);
        keyword = EasingFunction.parse(t.getType().getText());
        switch (keyword) {
            case LINEAR:
            	curve = new CubicBezier(0f, 0f, 1f, 1f);
            	break;
            case EASE:
            	curve = new CubicBezier(0.25f, 0.10f, 0.25f, 1f);
            	break;
            case EASE_IN:
            	curve = new CubicBezier(0.42f, 0f, 1f, 1f);
            	break;
            case EASE_OUT:
                curve = new CubicBezier(0f, 0f, 0.58f, 1f);
                break;
            case EASE_IN_OUT:
                curve = new CubicBezier(0.42f, 0f, 0.58f, 1f);
                break;
            case CUBIC_BEZIER:
                // Arguments are read in the order x1, y1, x2, y2; for example, cubic-bezier(0.1,
                // 0.7, 1, 0.1) yields a curve with those four values.
                CssLexer values = TokenIterator.createForType(t.getArguments(), NumberListMode.COMMA_SEPARATED);
                IGenericList<Float> result = new List<Float>(4);
                OperandParser parser = new OperandParser(true);
                while (values.hasNext()) 
                {
                    float value = parser.parse(values.next()).getValue();
                    // Every value, x or y, is checked against 0..1. One outside that range is
                    // reported and still stored, so parsing goes on.
                    if (value < 0 || value > 1) 
                    {
                        try {
							throw new ParseException2(t);
						} 
                        catch (ParseException2 e) {

							e.printStackTrace();
						}
                    }
                    result.add(value);
                }
                // Only the first four parsed values are used; any extra values are ignored.
                curve = new CubicBezier(result.get_Item(0), result.get_Item(1), result.get_Item(2), result.get_Item(3));
                break;
            
        }
    }
}
