/*
 * Registers the kind values 1 and 2 with EnumBase once, in a static block run at class load; the
 * private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerConverters extends EnumBase {

	public static final int KIND_INT_B = 1;
	public static final int KIND_INT_A = 2;

	private IntegerConverters() {
	}

	static {
		EnumRegistration pdSyntax = new EnumRegistration(
				IntegerConverters.class, Integer.class) {
			{
				add("", 1L);
				add(ResourceStrings.decode(""),
						2L);
			}
		};
		register(pdSyntax);
	}

}
