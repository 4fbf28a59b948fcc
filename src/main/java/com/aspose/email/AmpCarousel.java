package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents image carousel in AMP
*/
public class AmpCarousel extends AmpComponent
{
	/** 
	 Type of carousel
	*/
	private int type = 0;
	public final int getType()
	{
		return type;
	}
	public final void setType(int value)
	{
		type = value;
	}

	private final List<AmpImage> images = new List<AmpImage>();
	/** 
	 List of images to display
	*/
	public final java.util.List<AmpImage> getImages()
	{
		return List.toJava(getImageList());
	}

	/** 
	 Default width
	*/
	private int defaultWidth = 480;
	/** 
	 Default height
	*/
	private int defaultHeight = 120;
	/** 
	 Initializes new instance of this class
	*/
	public AmpCarousel(int width, int height)
	{
		this.getAttributes().setWidth(width);
		this.getAttributes().setHeight(height);
	}

	List<AmpImage> getImageList()
	{
		return images;
	}

	/** 
	 Gets required scripts to load with element
	*/
	@Override
	public String getRequiredScript()
	{
		return StringDecoder.decode(new byte[] {}); 
	}

	/** 
	 Get text representation of the element
	*/
	@Override
	public String toAmpHtml()
	{
		TextBuilder sb = new TextBuilder(StringDecoder.decode(new byte[] {}));
		sb.appendLine(this.getAttributes().toAmpHtml());
		if (this.getAttributes().getWidth() == 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), defaultWidth));
		}
		if (this.getAttributes().getHeight() == 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), defaultHeight));
		}
		sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), StringHelper.encode(EnumExtensions.toString(com.aspose.email.CarouselType.class, type))));
		sb.appendLine(">");
		for (AmpImage img : images)
		{
			sb.appendLine((char)9 + StringHelper.trim(img.toAmpHtml(), new char[0]));
		}
		sb.appendLine(StringDecoder.decode(new byte[] {}));
		return sb.toString();
	}

	/** 
	 Converts to HTML representation normally used by framework
	*/
	@Override
	public String toHtml()
	{
		TextBuilder sb = new TextBuilder();
		for (AmpImage image : images)
		{
			sb.appendLine(image.toHtml());
		}
		return sb.toString();
	}
}
