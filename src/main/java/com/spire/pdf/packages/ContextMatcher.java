/*
 * Accepts a parse context exactly when the inherited match succeeds against that context's input.
 */
package com.spire.pdf.packages;

public class ContextMatcher extends MatcherBase {

	public ContextMatcher(ExpressionToken expression) {
		super(expression);
	}

	@Override
	public boolean accepts(ParseContext context) {
		if(!matches(context.getInput(), context)) {
			return false;
		}

		return true;
	}

}
