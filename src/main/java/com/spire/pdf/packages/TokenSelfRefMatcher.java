package com.spire.pdf.packages;

public class TokenSelfRefMatcher extends PdfOperator2
{

	/**
	 * @return true if the element is the last item of its parent and has no start
	 */
	@Override
	public boolean matches(ParseContext object)
	{
		XmlElement n = object.getElement();
		if (n.getParentNode() != null && n.getParentNode().getNodeType() == ItemType2.ELEMENT)
		{
			XmlElement pn = VariantConverter.as(n.getParentNode(), XmlElement.class);
			if (pn.getLast() == null)
				return false;
			else if( pn.getLast().equals(n) && n.getStart() == null)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	public TokenSelfRefMatcher(Token arg0)
	{
		super(arg0);
	}
}
