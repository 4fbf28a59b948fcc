package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The base of the operators of a PostScript calculator program (a type 4 function). Operands
 * on the stack are numbers or booleans.
 */
public abstract class StackOperator implements StackCommand {
    @Override
    public abstract void execute(Stack<Object> stack);

    /**
     * The numeric value of an operand.
     */
    public static double toNumber(Object operand) {
        // Integers and reals are both accepted; booleans and any other operand throw
        // ClassCastException.
        if (operand instanceof Number) {
            return ((Number) operand).doubleValue();
        }
        throw new ClassCastException(String.valueOf(operand));
    }

    /**
     * The numeric value of an operand, as {@link #toNumber(Object)} gives it.
     */
    public static double toDouble(Object operand) {
        return toNumber(operand);
    }

    /**
     * The integer value of an operand.
     */
    public static long asInt(Object operand) {
        // Reals are cut toward zero, so 2.7 gives 2 and -2.7 gives -2; a boolean throws.
        if (operand instanceof Number) {
            return ((Number) operand).longValue();
        }
        throw new ClassCastException(String.valueOf(operand));
    }
}
