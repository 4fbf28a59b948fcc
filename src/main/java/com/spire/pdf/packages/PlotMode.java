/*
 * Holds integer plot modes 0 to 2, each registered with EnumBase under a name; AreaRenderer sends
 * modes 1 and 2 to its stacking path.
 */
package com.spire.pdf.packages;

public final class PlotMode extends EnumBase {
	private PlotMode() {
	}

	public static final int MODE_ZERO = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	static {
		EnumBase.register(new EnumRegistration(PlotMode.class, Integer.class) {
			{
				this.addValue(Names.create(""), 0L);
				this.addValue(ResourceStrings.decode(""), 1L);
				this.addValue(Names.create(""), 2L);
			}
		});
	}
}
