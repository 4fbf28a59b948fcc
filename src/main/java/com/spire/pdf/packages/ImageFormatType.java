/*
 * Enum-style type whose static initializer registers 13 constants with EnumBase, using Integer as
 * the underlying type. The registered values run from -1 to 10, skipping 7, plus 32844 and 32845.
 * Each registered value has a matching public int constant, so code can switch on plain ints while
 * EnumBase handles the name lookup.
 */
package com.spire.pdf.packages;

public final class ImageFormatType  extends EnumBase {

	static {
		// The anonymous EnumRegistration subclass adds its constants in an instance initializer
		// block, so they are all added as it is built, before register receives it.
		register(new EnumRegistration(ImageFormatType.class, Integer.class) {
			{
				addConstant(FileSystemErrorRenderer.decode(""), -1L);
				addConstant(ToolOptions2.decode(""), 0L);
				addConstant(FileSystemErrorRenderer.decode(""), 1L);
				addConstant(ToolOptions2.decode(""), 2L);
				addConstant(FileSystemErrorRenderer.decode(""), 3L);
				addConstant("", 4L);
				addConstant(ToolOptions2.decode(""), 5L);
				addConstant(FileSystemErrorRenderer.decode(""), 6L);
				addConstant(ToolOptions2.decode(""), 8L);
				addConstant(FileSystemErrorRenderer.decode(""), 9L);
				addConstant(ToolOptions2.decode(""), 10L);
				addConstant(FileSystemErrorRenderer.decode(""), 32844L);
				addConstant(ToolOptions2.decode(""), 32845L);
			}
		});
	}

	/**
	 * The private constructor prevents instances; only the registered values and the int constants
	 * below are used.
	 */
	private ImageFormatType() {
	}

	public static final int VALUE_5 = 5;

	public static final int VALUE_MINUS_1 = -1;

	public static final int VALUE_8 = 8;

	public static final int VALUE_32845 = 32845;

	public static final int VALUE_10 = 10;

	public static final int VALUE_9 = 9;

	public static final int VALUE_0 = 0;

	public static final int VALUE_4 = 4;

	public static final int VALUE_2 = 2;

	public static final int VALUE_32844 = 32844;

	public static final int VALUE_3 = 3;

	public static final int VALUE_6 = 6;

	public static final int VALUE_1 = 1;
}
