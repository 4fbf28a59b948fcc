package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator atan: num den atan gives the angle, in degrees from 0 to 360, whose tangent is num/den.
 */
public class Operator16 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        double den = toNumber(stack.pop());
        double num = toNumber(stack.pop());
        // atan2 gives -180 to 180, and adding 360 to negatives gives 0 to 360. So -1 0 atan gives
        // 270, and 0 0 gives 0.
        double angle = Math.toDegrees(Math.atan2(num, den));
        stack.push(angle < 0 ? angle + 360 : angle);
    }
}
