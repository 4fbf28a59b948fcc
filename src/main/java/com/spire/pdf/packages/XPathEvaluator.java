package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public interface XPathEvaluator
{
	Object evaluate(XPathExpr expr, Object[] args, XPathNavigator context);

	int getCount();

	int getKind();

	int getLength();

	int[] getOffsets();
}
