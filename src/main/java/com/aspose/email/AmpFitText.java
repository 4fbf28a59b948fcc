package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

public class AmpFitText extends AmpComponent
{
	/** 
	 Initializes new instance of this class
	 
	 @param value
	*/
	public AmpFitText(String value)
	{
		setValue(value);
	}

	/** 
	 Gets or sets text value to be displayed
	*/
	private String value;

	public final String getValue()
	{
		return value;
	}
	public final void setValue(String value)
	{
		this.value = value;
	}

	/** 
	 Gets or sets minimum font size
	*/
	private int minFontSize;

	public final int getMinFontSize()
	{
		return minFontSize;
	}
	public final void setMinFontSize(int value)
	{
		minFontSize = value;
	}

	/** 
	 Gets or sets maximum font size
	*/
	private int maxFontSize;

	public final int getMaxFontSize()
	{
		return maxFontSize;
	}
	public final void setMaxFontSize(int value)
	{
		maxFontSize = value;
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
	 Gets string AMP representation of the element
	*/
	@Override
	public String toAmpHtml()
	{
		TextBuilder sb = new TextBuilder(StringDecoder.decode(new byte[] {}));
		sb.appendLine(this.getAttributes().toAmpHtml());
		if (this.getMaxFontSize() > 0)
		{
			sb.appendLine(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getMaxFontSize()));
		}
		if (this.getMinFontSize() > 0)
		{
			sb.appendLine(StringHelper.format(StringDecoder.decode(new byte[] {}), this.getMinFontSize()));
		}
		sb.append(">");
		sb.append(getValue());
		sb.appendLine(StringDecoder.decode(new byte[] {}));
		return sb.toString();
	}

	/** 
	 Gets string representation to be displayed in non AMP HTML client 
	*/
	@Override
	public String toHtml()
	{
		return StringHelper.format(StringDecoder.decode(new byte[] {}), this.getValue());
	}
}
