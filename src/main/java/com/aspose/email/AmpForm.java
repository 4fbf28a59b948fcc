/*
 * Renders an AMP form element as text. toAmpHtml writes the method name taken from FormMethod, the
 * action and XHR action when set, and a target when it is non-zero, then closes the opening tag.
 * Fields from the internal list are then written through writeFieldset, each by its own toAmpHtml.
 * toHtml returns exactly the same AMP text, so the form gets no separate plain HTML version.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents form in AMP
*/
public class AmpForm extends AmpComponent
{
	/**
	 * Fields are rendered in list order; getFieldset exposes this list through List.toJava and
	 * getFieldList returns it directly.
	 */
	private final List<FormField> fieldset = new List<FormField>();
	public final java.util.List<FormField> getFieldset()
	{
		return List.toJava(getFieldList());
	}

	List<FormField> getFieldList()
	{
		return fieldset;
	}

	/** 
	 Gets the method type
	*/

	private int method;
	/**
	 * Integer code of a FormMethod value; it is always written, even when left at its default 0.
	 */
	public final int getMethod()
	{
		return method;
	}
	public final void setMethod(int value)
	{
		method = value;
	}

	/** 
	 Gets the way to show result
	*/
	private int target;
	/**
	 * 0 means no target attribute; 2 selects one fixed value and any other non-zero code selects
	 * the other.
	 */
	public final int getTarget()
	{
		return target;
	}
	public final void setTarget(int value)
	{
		target = value;
	}

	/** 
	 Gets the page to action
	*/
	private String action;
	public final String getAction()
	{
		return action;
	}
	public final void setAction(String value)
	{
		action = value;
	}

	/** 
	 Gets the page to action via XHR
	*/
	private String actionXhr;

	public final String getActionXhr()
	{
		return actionXhr;
	}
	public final void setActionXhr(String value)
	{
		actionXhr = value;
	}

	/** 
	 Gets required scripts to load
	*/
	@Override
	public String getRequiredScript()
	{
		return StringDecoder.decode(new byte[] {}); 
	}

	/** 
	 Gets AMP representation of the element
	*/
	@Override
	public String toAmpHtml()
	{
		TextBuilder sb = new TextBuilder(StringDecoder.decode(new byte[] {}));
		// The method attribute is unconditional, unlike action, XHR action and target, which are
		// optional.
		sb.appendFormat(StringDecoder.decode(new byte[] {}), StringHelper.encode(EnumExtensions.toString(com.aspose.email.FormMethod.class, getMethod())));
		if (!StringHelper.isNullOrEmpty(getAction()))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), getAction());
		}
		if (!StringHelper.isNullOrEmpty(getActionXhr()))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), getActionXhr());
		}
		if (getTarget() != 0)
		{
			String tar = getTarget() == 2 ? StringDecoder.decode(new byte[] {}) : StringDecoder.decode(new byte[] {});
			sb.appendFormat(StringDecoder.decode(new byte[] {}), tar);
		}
		sb.appendLine(">");
		// With no fields, writeFieldset is skipped, so no fieldset block appears between the
		// opening and closing text.
		if (getFieldList().size() > 0)
		{
			writeFieldset(sb);
		}
		sb.appendLine(StringDecoder.decode(new byte[] {}));
		return sb.toString();
	}

	/**
	 * Opens the block, writes each field followed by a separator line, then cuts the last six
	 * characters to drop the text after the final field before closing the block. The caller calls
	 * it only when the list is non-empty.
	 */
	private void writeFieldset(TextBuilder sb)
	{
		sb.appendLine(StringDecoder.decode(new byte[] {}));
		for (FormField field : fieldset)
		{
			sb.append(field.toAmpHtml());
			sb.appendLine(StringDecoder.decode(new byte[] {}));
		}
		sb.setLength(sb.length() - 6);
		sb.appendLine(StringDecoder.decode(new byte[] {}));
	}

	/** 
	 Gets HTML representation, fallback to AMP HTML code
	*/
	@Override
	public String toHtml()
	{
		// The same AMP text is returned for non-AMP clients.
		return toAmpHtml();
	}
}
