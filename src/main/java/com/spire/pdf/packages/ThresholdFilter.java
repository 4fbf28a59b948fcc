package com.spire.pdf.packages;

public class ThresholdFilter extends TokenFilter {

	private Operand2 m_width;

	public ThresholdFilter(Token operation, Token operand) {
		super(operation, operand);
		this.m_width = new OperandParser().parse(operand);
	}

	@Override
	public boolean meetsThreshold(RenderStateHolder device) {
		if (device.getFont().getValue() >= m_width.getValue()) {
			return true;
		} else {
			return false;
		}
	}

}
