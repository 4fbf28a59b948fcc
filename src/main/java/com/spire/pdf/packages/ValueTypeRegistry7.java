/*
 * Defines integer constants 1 to 8. A static block registers eight names with the values 1 to 8
 * through EnumRegistration, so EnumBase can map between them. The private constructor stops the
 * class from being instantiated.
 */
package com.spire.pdf.packages;

public final class ValueTypeRegistry7 extends EnumBase
{
	public static final int TYPE_FOUR = 4;

	public static final int TYPE_THREE = 3;

	public static final int TYPE_EIGHT = 8;

	public static final int TYPE_FIVE = 5;

	public static final int TYPE_SEVEN = 7;

	public static final int TYPE_ONE = 1;

	public static final int TYPE_SIX = 6;

	public static final int TYPE_TWO = 2;

	static
	{
		register(
				new EnumRegistration(ValueTypeRegistry7.class, Integer.class)
				{
					{
						this.add(ArrayHelper2.decodeString(""), 0x1L);
						this.add(StringTableUtil.decodeText(""), 0x2L);
						this.add(ArrayHelper2.decodeString(""), 0x3L);
						this.add(StringTableUtil.decodeText(""), 0x4L);
						this.add(ArrayHelper2.decodeString(""), 0x5L);
						this.add(StringTableUtil.decodeText(""), 0x6L);
						this.add(ArrayHelper2.decodeString(""), 0x7L);
						this.add(StringTableUtil.decodeText(""), 0x8L);
					}
				});
	}

	private ValueTypeRegistry7()
	{
		super();
	}

}
