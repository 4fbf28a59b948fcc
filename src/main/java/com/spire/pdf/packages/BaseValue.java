package com.spire.pdf.packages;

public abstract class BaseValue extends AbstractObjectHandler {
	public BaseValue(FunctionArguments context) {
		super(context);
	}

	@Override
	public Object getNativeValue() {
		return Double.valueOf(getNumberValue());
	}

	/** The numeric functions give a number (result type 0). */
	@Override
	public int getType() {
		return 0;
	}

	@Override
	public int getTypeCode() {
		return 0;
	}
}
