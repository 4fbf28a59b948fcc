/*
 * Registers four long bit-flag constants (0, 1, 2 and 4) with EnumBase under decoded names so they
 * can be looked up by name. The private constructor means the class is never instantiated.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class LongFlags extends EnumBase {
	static {
		// Registration happens once, when the class is initialized.
		EnumBase.register(new EnumRegistration(LongFlags.class,
				Long.class) {
			{
				addConstant(PemReader.unscrambleString(""), FLAG_NONE);
				addConstant(FontDescriptorFactory.xorDecode(""), FLAG_BIT_1);
				addConstant(PemReader.unscrambleString(""), FLAG_BIT_2);
				addConstant(FontDescriptorFactory.xorDecode(""), FLAG_MASK_4);
			}
		});
	}

	public static final long FLAG_NONE = 0x0L;
	public static final long FLAG_BIT_1 = 0x1L;
	public static final long FLAG_BIT_2 = 0x2L;
	public static final long FLAG_MASK_4 = 0x4L;

	private LongFlags() {
	}
}
