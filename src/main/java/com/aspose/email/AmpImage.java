/*
 * Models an image component: the size sits in the shared attributes, while src, alt, fallback text
 * and an optional placeholder component are fields here. toAmpHtml writes the attribute text,
 * fills in a 480 by 120 default size for any dimension that is 0, adds the optional parts, and
 * picks the ending from isValid(). toHtml builds a plain HTML image from src, alt and the
 * attributes' toHtml sizes. AmpAnim extends this class and reuses these fields, defaults and the
 * validity check.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.StringValidator;
import com.aspose.email.internal.text.TextBuilder;

public class AmpImage extends AmpComponent
{
	/** 
	 Default width
	*/
	protected int defaultWidth = 480;
	/** 
	 Default height
	*/
	protected int defaultHeight = 120;
	/** 
	 Initializes new instance of this class
	
	 @param width
	 @param height
	*/
	public AmpImage(int width, int height)
	{
		// Sizes live in the shared attributes, so AmpAttributes.toAmpHtml writes positive values
		// and this class supplies defaults for zeros.
		this.getAttributes().setWidth(width);
		this.getAttributes().setHeight(height);
	}

	private String src;

	public final String getSrc()
	{
		return src;
	}
	public final void setSrc(String value)
	{
		src = value;
	}

	private String alt;
	public final String getAlt()
	{
		return alt;
	}
	public final void setAlt(String value)
	{
		alt = value;
	}

	private String fallback;
	/** 
	 Gets or sets the text shown where the image can not be loaded
	*/
	public final String getFallback()
	{
		return fallback;
	}
	public final void setFallback(String value)
	{
		fallback = value;
	}

	/**
	 * Can be any component; it is rendered through that component's own toAmpHtml inside this
	 * element.
	 */
	private AmpComponent placeholder;
	/** 
	 Gets or sets the component shown while the image loads
	*/
	public final AmpComponent getPlaceholder()
	{
		return placeholder;
	}
	public final void setPlaceholder(AmpComponent value)
	{
		placeholder = value;
	}

	/** 
	 Determine if this element is valid for output
	*/
	public final boolean isValid()
	{
		// True only when src is non-empty, passes StringValidator.hasLength with 1, and contains a
		// fixed text; null or "" src always gives false.
		return !StringHelper.isNullOrEmpty(this.getSrc()) && StringValidator.hasLength(this.getSrc(), 1) && StringHelper.contains(this.getSrc(), StringDecoder.decode(new byte[] {}));
	}

	@Override
	public String getRequiredScript()
	{
		// No extra script is required for a plain image.
		return StringHelper.EMPTY;
	}

	/** 
	 Get text representation of the element
	*/
	@Override
	public String toAmpHtml()
	{
		TextBuilder sb = new TextBuilder(StringDecoder.decode(new byte[] {}));
		sb.append(this.getAttributes().toAmpHtml());
		// Worked case: new AmpImage(0, 0) gets both default fragments, 480 wide and 120 high,
		// because the attributes fragment wrote neither size.
		if (this.getAttributes().getWidth() == 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), defaultWidth));
		}
		if (this.getAttributes().getHeight() == 0)
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), defaultHeight));
		}
		if (!StringHelper.isNullOrEmpty(this.getSrc()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getSrc()));
		}
		if (!StringHelper.isNullOrEmpty(this.getAlt()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getAlt()));
		}
		sb.appendLine(">");
		if (!StringHelper.isNullOrEmpty(this.getFallback()))
		{
			sb.appendLine(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getFallback()));
		}
		if (this.getPlaceholder() != null)
		{
			sb.appendLine(this.getPlaceholder().toAmpHtml());
		}
		// A valid src returns here with the closing line; otherwise the end text is appended and
		// the whole markup is inserted into a format pattern.
		if (this.isValid())
		{
			sb.appendLine(StringDecoder.decode(new byte[] {}));
			return sb.toString();
		}
		sb.append(StringDecoder.decode(new byte[] {}));
		return StringHelper.format(StringDecoder.decode(new byte[] {}), sb.toString());
	}

	/** 
	 Converts element to HTML to be used in non-AMP clients
	*/
	@Override
	public String toHtml()
	{
		// Missing src or alt becomes an empty fragment, so an image with only src set yields its
		// src fragment, no alt, and the size fragment from the attributes.
		String img = StringHelper.isNullOrEmpty(this.getSrc()) ? StringHelper.EMPTY : StringHelper.format(StringDecoder.decode(new byte[] {}), this.getSrc());

		String galttr = StringHelper.isNullOrEmpty(this.getAlt()) ? StringHelper.EMPTY : StringHelper.format(StringDecoder.decode(new byte[] {}), this.getAlt());

		return StringHelper.format(StringDecoder.decode(new byte[] {}), img, galttr, this.getAttributes().toHtml());
	}
}
