/*
 * Holds the attribute values shared by AMP components and turns them into attribute text that
 * components append to their own tags. toAmpHtml writes, in a fixed order, one fragment per set
 * flag, per non-empty string, per positive size, and one for layout only when it is a defined
 * LayoutType value. toHtml writes only the positive width and height for the plain HTML output.
 * Zero, false, null and empty values produce nothing, so a fresh instance renders as an empty
 * string.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.EnumExtensions;

/** 
 Represents common attributes for AMP components
*/
public class AmpAttributes
{
	/** 
	 Gets value indicating top object as placeholder
	*/
	private boolean placeHolder;

	public final boolean isPlaceHolder()
	{
		return placeHolder;
	}
	public final void setPlaceHolder(boolean value)
	{
		placeHolder = value;
	}

	/** 
	 Gets flag indicating it to be fallback
	*/
	private boolean fallback;

	public final boolean isFallback()
	{
		return fallback;
	}
	public final void setFallback(boolean value)
	{
		fallback = value;
	}

	/** 
	 List of heights
	*/
	private String heights;

	public final String getHeigths()
	{
		return heights;
	}
	public final void setHeigths(String value)
	{
		heights = value;
	}

	/** 
	 Gets value indicating layout size
	*/

	private int layout = 0;
	/**
	 * Integer code of a LayoutType value; it is rendered only when that enum defines it, so the
	 * default 0 or any unknown code is skipped unless defined there.
	 */
	public final int getLayout()
	{
		return layout;
	}
	public final void setLayout(int value)
	{
		layout = value;
	}

	/** 
	 gets a css3 media expression
	*/
	private String media;

	public final String getMedia()
	{
		return media;
	}
	public final void setMedia(String value)
	{
		media = value;
	}

	/** 
	 Gets flag indicate to not load data initially
	*/
	private boolean noloading;

	public final boolean isNoloading()
	{
		return noloading;
	}
	public final void setNoloading(boolean value)
	{
		noloading = value;
	}

	/**
	 * Free text written as its own attribute whenever it is non-empty.
	 */
	private String on;

	public final String getOn()
	{
		return on;
	}
	public final void setOn(String value)
	{
		on = value;
	}

	/** 
	 Gets sizes and media queries
	*/
	private String sizes;

	public final String getSizes()
	{
		return sizes;
	}
	public final void setSizes(String value)
	{
		sizes = value;
	}

	/** 
	 Gets or sets width in pixels
	*/
	private int width;

	/**
	 * Only values above 0 are rendered; components such as AmpImage add their own default when
	 * this is exactly 0.
	 */
	public final int getWidth()
	{
		return width;
	}
	public final void setWidth(int value)
	{
		width = value;
	}

	/** 
	 Gets or sets height in pixels
	*/
	private int height;

	public final int getHeight()
	{
		return height;
	}
	public final void setHeight(int value)
	{
		height = value;
	}

	/** 
	 Returns text representation of the element.
	*/
	public String toAmpHtml()
	{
		TextBuilder sb = new TextBuilder();
		// Each boolean flag adds a fixed fragment that carries no value; a false flag adds
		// nothing.
		if (this.isPlaceHolder())
		{
			sb.append(StringDecoder.decode(new byte[] {}));
		}
		if (this.isFallback())
		{
			sb.append(StringDecoder.decode(new byte[] {}));
		}
		if (this.isNoloading())
		{
			sb.append(StringDecoder.decode(new byte[] {}));
		}
		if (!StringHelper.isNullOrEmpty(this.getHeigths()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getHeigths()));
		}
		// The enum name for the code is passed through StringHelper.encode before it is inserted,
		// which the plain string attributes below are not.
		if (com.aspose.email.system.Enum.isDefined(ArrayHelper.toEnumType(LayoutType.class), layout))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), StringHelper.encode(EnumExtensions.toString(com.aspose.email.LayoutType.class, layout))));
		}
		if (!StringHelper.isNullOrEmpty(this.getMedia()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getMedia()));
		}
		if (!StringHelper.isNullOrEmpty(this.getOn()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getOn()));
		}
		if (!StringHelper.isNullOrEmpty(this.getSizes()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getSizes()));
		}
		// A negative width is skipped here, and AmpImage's default check tests only for 0, so with
		// width -5 no width fragment appears at all.
		if (this.getWidth() > 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getWidth()));
		}
		if (this.getHeight() > 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getHeight()));
		}
		return sb.toString();
	}

	/** 
	 Converts the attributes to HTML representation normally used by framework
	*/
	public String toHtml()
	{
		// Used by AmpImage.toHtml to size the plain HTML image; the other attributes have no
		// effect here.
		TextBuilder sb = new TextBuilder();
		if (this.getWidth() > 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getWidth()));
		}
		if (this.getHeight() > 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getHeight()));
		}
		return sb.toString();
	}
}
