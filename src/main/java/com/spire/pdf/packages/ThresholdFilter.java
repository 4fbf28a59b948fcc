/*
 * Matches a render state whose font value is at least the width parsed from the operand at
 * construction.
 */
package com.spire.pdf.packages;

public class ThresholdFilter extends MatcherBase {

	private Operand2 m_width;

	public ThresholdFilter(Token operation, Token operand) {
		super(operation, operand);
		this.m_width = new OperandParser().parse(operand);
	}

	@Override
	public boolean matches(RenderStateHolder device) {
		// Equal values match, so 12 against 12 returns true.
		if (device.getFont().getValue() >= m_width.getValue()) {
			return true;
		} else {
			return false;
		}
	}

}
