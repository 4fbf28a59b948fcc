package com.aspose.email;

/**
* Specify a layout type for the headers of MessageSet.
*/
public final class LayoutType extends com.aspose.email.system.Enum
{
	private LayoutType()
	{
	}

	/**
	 Hide the preview header.
	*/
	public static final int Nodisplay = 1;
	/**
	 Fixed layout with the preview header moved to the right side of the screen.
	*/
	public static final int Fixed = 2;
	/**
	 Rearrange the items in preview header according to the available width of the window.
	*/
	public static final int Responsive = 3;
	/**
	 Set a fixed height for the preview header. Scrollbar will be added when the header contents exceed...
	*/
	public static final int FixedHeight = 4;
	/**
	 Fit the minimum height according to the contents. Scrollbar will be added when height is greater than the available space of the window.
	*/
	public static final int Fill = 5;
	/**
	 Fit the minimum height according to the contents. Scroll bar will generated only for preview header.
	*/
	public static final int Container = 6;
	/**
	 Place headers horizontally on the right side of the headers section.
	*/
	public static final int Flex = 7;
	/**
	 Set the minimum height of header to fit contents in the header area. Scroll bar will generated for both headers and messagebody.
	*/
	public static final int Intrinsic = 8;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(LayoutType.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[] {}), Nodisplay);
				addConstant(StringDecoder.decode(new byte[] {}), Fixed);
				addConstant(StringDecoder.decode(new byte[] {}), Responsive);
				addConstant(StringDecoder.decode(new byte[] {}), FixedHeight);
				addConstant(StringDecoder.decode(new byte[] {}), Fill);
				addConstant(StringDecoder.decode(new byte[] {}), Container);
				addConstant(StringDecoder.decode(new byte[] {}), Flex);
				addConstant(StringDecoder.decode(new byte[] {}), Intrinsic);
			}
		});
	}

}
