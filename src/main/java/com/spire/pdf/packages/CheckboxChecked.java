/*
 * Selector test that matches an input element whose type is checkbox or radio only when its
 * indeterminate attribute, compared case-insensitively, is "true" or "1".
 */
package com.spire.pdf.packages;

public class CheckboxChecked extends PdfOperator2
{
	public CheckboxChecked(Token token)
	{
		super(token);
	}

	@Override
	public boolean matches(ParseContext context)
	{
		String state;
		if (context.getElement().getNodeName().equals("input") && hasAttribute(context.getElement(), "type") && (hasAttributeValue(context.getElement(), "type", "checkbox") || hasAttributeValue(context.getElement(), "type", "radio")))
		{
			// A missing indeterminate attribute never matches, whatever else the element carries.
			if (!hasAttribute(context.getElement(), "indeterminate"))
			{
				return false;
			}

			state = getAttribute(context.getElement(), "indeterminate").toLowerCase();
			if (state.equals("true") || state.equals("1"))
			{
				return true;
			}

		}

		return false;
	}
}
