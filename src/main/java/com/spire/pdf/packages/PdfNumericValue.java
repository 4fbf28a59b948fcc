/*
 * Wraps one literal token for a stack machine. The constructor classifies the text once as a
 * boolean or a number, and execute pushes the stored value. Numeric text is parsed with the
 * invariant culture.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class PdfNumericValue extends StackOperator {

    /**
     * Accepts exactly "true" or the one other literal it compares against; anything else throws
     * ClassCastException.
     */
    public boolean parseBoolean(String str) {
        if("true".equals(str)) {
            return true;
        }
        if (EffectRenderer2.descramble("").equals(str)) {
            return false;
        }
        throw new ClassCastException(ErrorMessages2.getMessage(""));
    }


    public double parseReal(String str) {
        return (double)DecimalFormatter2.parseDouble(str, ContextHolder.getCachedInvariant());
    }


    /**
     * Integer.parseInt throws NumberFormatException for text that is not a plain integer.
     */
    public int parseInteger(String str) {
        return Integer.parseInt(str);
    }


    public PdfNumericValue(String value) {
        if ("true".equals(value) || EffectRenderer2.descramble("").equals(value)) {
            this.isBoolean = true;
            this.booleanValue = parseBoolean(value);
        } else {
            // Every non-boolean text, integers included, is stored as a double; for example, "3"
            // becomes 3.0.
            this.numberValue = parseReal(value);
        }
    }

    private boolean isBoolean = false;


    private boolean booleanValue;


    private double numberValue;


    /**
     * Pushes a Boolean or a Double by autoboxing, so consumers on the stack must expect either
     * type.
     */
    @Override
    public void execute(Stack<Object> stack) {
        if(isBoolean)
        {
            stack.push(this.booleanValue);
        }
        else
        {
            stack.push(this.numberValue);
        }
    }
}
