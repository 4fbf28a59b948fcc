package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.EnumExtensions;

/** 
 Represents section of the mail message.
 
*/
public class Section
{
	private boolean privateExpanded;
	/** 
	 Represents section is expanded in view
	 
	*/
	public final boolean getExpanded()
	{
		return privateExpanded;
	}
	public final void setExpanded(boolean value)
	{
		privateExpanded = value;
	}

	private SectionHeader privateHeader;
	/** 
	 Represents section header
	 
	*/
	public final SectionHeader getHeader()
	{
		return privateHeader;
	}
	public final void setHeader(SectionHeader value)
	{
		privateHeader = value;
	}

	private SectionValue privateValue;
	/** 
	 Represents section value
	 
	*/
	public final SectionValue getValue()
	{
		return privateValue;
	}
	public final void setValue(SectionValue value)
	{
		privateValue = value;
	}

	/** 
	 Converts the Section to its AMP HTML representation
	 
	 @return AMP HTML representation of the Section
	*/
	public final String toAmpHtml()
	{
		TextBuilder builder = new TextBuilder(zbit.a(new byte[]{}));
		builder.append(getExpanded() ? zbit.a(new byte[]{}) : StringHelper.EMPTY);
		builder.appendLine(">");
		builder.appendFormat(zbit.a(new byte[]{}), new Object[]{EnumExtensions.toString(SectionHeaderType.class, getHeader().getType()), getHeader().getValue()});
		builder.appendLine("");
		builder.appendLine(getValue().toAmpHtml());
		builder.appendLine(zbit.a(new byte[]{}));
		return builder.toString();
	}

	/** 
	 Converts the Section to its HTML representation
	 
	 @return HTML representation of the Section
	*/
	public final String toHtml()
	{
		TextBuilder builder = new TextBuilder();
		builder.appendFormat(zbit.a(new byte[]{}), new Object[]{EnumExtensions.toString(SectionHeaderType.class, getHeader().getType()), getHeader().getValue()});
		builder.appendLine("");
		builder.appendLine(getValue().toHtml());
		return builder.toString();
	}
}
