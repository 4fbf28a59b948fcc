package com.spire.pdf.packages;

public class FloatValue extends ObjectHolder2 {
	private float value;

	@Override
    public java.lang.String toString()
    {
        return StringHelper.formatWith(Operand2.LOCALE, ResourceStrings2.lookup(""), value);
    }

	public FloatValue(float value)
	{
        super(TypeCodes.FLOAT);
		this.value = value;
	}
	public float getFloatValue() {
		return value;
	}

}
