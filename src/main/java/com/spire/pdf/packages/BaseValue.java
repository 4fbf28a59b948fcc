package com.spire.pdf.packages;

public abstract class BaseValue extends AbstractObjectHandler {
	public BaseValue(FunctionArguments context) {
		super(context);
	}

	@Override
	public Object copyValue() {
		return getValue();
	}

	@Override
	public int getTypeCode() {
		return 0;
	}
}
