/*
 * Matches a render state whose font value equals, by ==, the value parsed from the argument token
 * once in the constructor.
 */
package com.spire.pdf.packages;

public class OperandMatcher extends MatcherBase {
    private Operand2 expectedValue;

    public OperandMatcher(Token operatorValue, final Token argument) {
        super(operatorValue, argument);

        expectedValue = new OperandParser().parse(argument);
    }

    @Override
    public boolean matches(RenderStateHolder device) {
        if (device.getFont().getValue() == expectedValue.getValue()) {
            return true;
        }
        return false;
    }
}
