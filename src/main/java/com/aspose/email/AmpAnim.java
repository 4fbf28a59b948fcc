/*
 * Builds the AMP markup for an animation element by reusing everything AmpImage holds (size in the
 * shared attributes, src, alt, fallback text, placeholder and the isValid check) and adding one
 * attribution value. toAmpHtml writes the parts in the same order AmpImage does, inserting the
 * attribution after alt. It also ends the same way: a closing text when isValid() is true,
 * otherwise the whole builder text passed into a format pattern.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

/** 
 Represents AMP animation component
*/
public class AmpAnim extends AmpImage
{
	/** 
	 Initializes a new instance of this class.
	 
	 @param width
	 @param height
	*/
	public AmpAnim(int width, int height)
	{
		// AmpImage stores both sizes in the shared attributes; a 0 here is kept and replaced by
		// the inherited defaults only when markup is written.
		super(width, height);
	}

	private String attribution;

	/** 
	 Gets value indicating source of Anim
	*/
	public final String getAttribution()
	{
		return attribution;
	}
	/** 
	 Sets value indicating source of Anim
	*/
	public final void setAttribution(String value)
	{
		attribution = value;
	}

	/** 
	 Get scripts loaded with anim tag
	*/
	@Override
	public String getRequiredScript()
	{
		return StringDecoder.decode(new byte[] {}); 
	}

	/** 
	 Returns text representation of the element.
	*/
	@Override
	public String toAmpHtml()
	{
		TextBuilder sb = new TextBuilder(StringDecoder.decode(new byte[] {}));
		sb.append(this.getAttributes().toAmpHtml());
		// Worked case: new AmpAnim(0, 200) gets the inherited default width 480 here, while height
		// 200 was already written by the attributes fragment, which emits only positive sizes.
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
		// Attribution is written only when non-empty, so null and "" give the same output.
		if (!StringHelper.isNullOrEmpty(this.getAttribution()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getAttribution()));
		}
		sb.appendLine(">");
		if (!StringHelper.isNullOrEmpty(this.getFallback()))
		{
			sb.appendLine(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getFallback()));
		}
		if (this.getPlaceholder() != null)
		{
			// The placeholder markup is appended with no line break after it, unlike in AmpImage.
			sb.append(this.getPlaceholder().toAmpHtml());
		}
		if (this.isValid())
		{
			sb.appendLine(StringDecoder.decode(new byte[] {}));
			return sb.toString();
		}
		// Reached only when src fails isValid(); the end text is appended and the full markup
		// becomes the argument of a format pattern rather than being returned directly.
		sb.append(StringDecoder.decode(new byte[] {}));
		return StringHelper.format(StringDecoder.decode(new byte[] {}), sb.toString());
	}
}
