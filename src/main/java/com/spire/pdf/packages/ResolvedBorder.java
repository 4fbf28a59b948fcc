package com.spire.pdf.packages;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * One sort key of an XPath node sort (xsl:sort): the expression whose value orders the nodes and
 * the comparer of those values. Text keys compare through the collator of the given language,
 * number keys numerically, NaN first; the order 2 (descending) reverses either.
 */
public class ResolvedBorder
{
	private final XPathValue expression;
	private final Comparator comparer;
	private final int dataType;

	public ResolvedBorder(Object expr, Comparator comparer)
	{
		this.expression = expressionOf(expr);
		this.comparer = comparer;
		// A key built with only a comparer always evaluates as text.
		this.dataType = 1;
	}

	/**
	 * @param order    1 ascending, 2 descending
	 * @param caseOrder 0 none, 1 upper case first, 2 lower case first
	 * @param lang     the language of the text, or null/empty for the default one
	 * @param dataType 1 text, 2 number
	 */
	public ResolvedBorder(Object expr, int order, int caseOrder, String lang, int dataType)
	{
		this.expression = expressionOf(expr);
		this.dataType = dataType;
		// Any order other than 2 sorts ascending.
		final int sortSign = order == 2 ? -1 : 1;
		if (dataType == 2)
		{
			this.comparer = new Comparator() {
				public int compare(Object o1, Object o2)
				{
					double a = ((Double)o1).doubleValue();
					double b = ((Double)o2).doubleValue();
					if (a < b)
						return -sortSign;
					if (a > b)
						return sortSign;
					if (a == b)
						return 0;
					// Past the tests above, a or b is NaN: two NaNs are equal, and NaN sorts
					// before every number when ascending and after them when descending.
					if (Double.isNaN(a))
						return Double.isNaN(b) ? 0 : -sortSign;
					// Here only b is NaN, so a sorts after it when ascending.
					return sortSign;
				}
			};
		}
		else
		{
			// A null or empty language uses the JVM's default locale.
			Locale locale = (lang == null || lang.length() == 0) ? Locale.getDefault() : Locale.forLanguageTag(lang);
			final Collator ignoreCase = Collator.getInstance(locale);
			// Secondary strength ignores case but not accents; tertiary adds case, used only to
			// break ties.
			ignoreCase.setStrength(Collator.SECONDARY);
			final Collator withCase = Collator.getInstance(locale);
			withCase.setStrength(Collator.TERTIARY);
			final int order2 = caseOrder;
			// the collator puts lower case first; upper case first reverses the case comparison
			final int caseSign = caseOrder == 1 ? -1 : 1;
			this.comparer = new Comparator() {
				public int compare(Object o1, Object o2)
				{
					String a = (String)o1;
					String b = (String)o2;
					int result = ignoreCase.compare(a, b);
					// With case order 0, "a" and "A" compare equal; case decides only between
					// texts that are otherwise equal.
					if (result != 0 || order2 == 0)
						return sortSign * result;
					return sortSign * caseSign * withCase.compare(a, b);
				}
			};
		}
	}

	private static XPathValue expressionOf(Object expr)
	{
		if (expr instanceof XPathNavigatorWrapper)
			return ((XPathNavigatorWrapper)expr).getNavigator();
		if (expr instanceof XPathValue)
			return (XPathValue)expr;
		// Any other kind of expression is rejected when the key is built, not when it is
		// evaluated.
		throw new XPathException("Invalid sort expression");
	}

	/** The key's value for the current node of the iterator: a Double for number keys, else a String. */
	public Object evaluate(EvaluationContext context)
	{
		// Number keys give a Double and text keys a String, matching the casts in the comparers.
		if (dataType == 2)
			return Double.valueOf(expression.asNumber(context));
		return expression.asString(context);
	}

	public int compare(Object value1, Object value2)
	{
		return comparer.compare(value1, value2);
	}
}
