/*
 * Registers a name for each of the integer codes 0, 1 and 2 with EnumRegistry when the class is
 * initialized; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class ModeRegistry extends EnumRegistry {
	public static final int CODE_ZERO = 0;
	public static final int CODE_ONE = 1;
	public static final int CODE_TWO = 2;

	private ModeRegistry() {
	}

	static {
		EnumRegistry.register(new EnumRegistration(ModeRegistry.class,
				Integer.class) {
			{
				this.put(RectangleLabels.decodeName(""), 0L);
				this.put(EffectRenderer2.descramble(""), 1L);
				this.put(RectangleLabels.decodeName(""), 2L);
			}
		});
	}
}
