/*
 * Matches an element whose class attribute, split on spaces, holds a name equal to this selector's
 * name, compared exactly when the resolved style is case-sensitive and through equalsWithMode
 * otherwise.
 */
package com.spire.pdf.packages;

public class ClassSelector extends Selector2 {
	public ClassSelector(Token className) {
		super(className);
	}

	@Override
	public boolean matches(ParseContext context) {
		if (!hasAttribute(context.getElement(), "class")) {
			return false;
		}

		String classes = getAttribute(context.getElement(), "class");
		String[] names = StringHelper.splitByStrings(classes, new String[] { " " }, 1);
		for (String name : names) {
			if (context.getResolvedStyle().isCaseSensitive()) {
				if (getName().equals(name))
					return true;
			} else if (StringHelper.equalsWithMode(getName(), name, (short) 5))
				return true;
		}

		return false;
	}

}
