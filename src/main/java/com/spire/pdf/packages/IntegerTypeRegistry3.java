/*
 * Registers three names with EnumBase for the integer values 0, 1 and 2 when the class is first
 * initialized.
 */
package com.spire.pdf.packages;

public final class IntegerTypeRegistry3 extends EnumBase {
	static {
		EnumBase.register(new EnumRegistration(IntegerTypeRegistry3.class, Integer.class) {
			{
				this.addValue(AttributeNameTable.lookup(""), (long) VALUE_ZERO);
				this.addValue(ArrayUtils.decodeText(""), (long) VALUE_ONE);
				this.addValue(AttributeNameTable.lookup(""), (long) VALUE_TWO);
			}
		});
	}

	public static final int VALUE_ZERO = 0;
	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;
}
