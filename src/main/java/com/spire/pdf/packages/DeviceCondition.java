/*
 * Matches when the left operand, read as an integer, is at least the default transform's scale;
 * for example, left 2 with scale 3 does not match.
 */
package com.spire.pdf.packages;

public class DeviceCondition extends ConditionBase {
	@Override
    public boolean matches(RenderStateHolder context)
    {
        return getLeftOperand().asInt() >= context.getDefaultTransform().getScale();
    }
	
    public DeviceCondition(Token left, Token right)
    {
        super(left, right);
    }

}
