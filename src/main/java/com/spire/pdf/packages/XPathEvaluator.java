/*
 * Declares evaluation of a function library against arguments and a navigator, plus count, kind,
 * length and offset getters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public interface XPathEvaluator
{
	Object evaluate(FunctionLibrary expr, Object[] args, XPathNavigator context);

	int getCount();

	int getKind();

	int getLength();

	int[] getOffsets();
}
