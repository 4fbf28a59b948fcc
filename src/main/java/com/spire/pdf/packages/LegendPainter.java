package com.spire.pdf.packages;

public class LegendPainter extends LinkNode
{
	public MemberAccessor legendView;

	@Override
	public void apply(CssText cssText)
	{
		LinkList resources = links;
		MemberAccessor legend = legendView;
		LinkList chartSpace = owner.value;
		// Passes the painter's resources, legend view and the owner's value on to assignValue, in
		// that order.
		resources.assignValue(cssText, legend, chartSpace);
	}

	public LegendPainter(LinkList resources, MemberAccessor legendView, LinkList parent)
	{
		super(resources, parent);
		this.legendView = legendView;
	}
}
