package com.spire.pdf.packages;

public class FlaggedValue extends ContextBase {

	private PayloadValue value;
	public FlaggedValue(boolean p,PayloadValue v) {
		super(p);
		value = v;
	}

	public PayloadValue getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FlaggedValue)) return false;
		FlaggedValue v = (FlaggedValue)o;
		if (value == null) {
			return (v.getValue() == null) ? true : false;
		}
		return value.equals(v.getValue());
	}

	@Override
	public int hashCode() {
		int result = isFlagged() ? 0 : 1;
		if (value != null) {
			result = result ^ value.hashCode();
		}	
		return result;
	}
}
