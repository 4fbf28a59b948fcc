/*
 * Forwards apply to startMarker.assignValue, passing the ObjectManager argument, the stored
 * legendView accessor and endMarker's current value.
 */
package com.spire.pdf.packages;

public class LegendPainter extends LinkNode
{
	public MemberAccessor legendView;

	@Override
	public void apply(ObjectManager cssText)
	{
		ResolvableEntry resources = startMarker;
		MemberAccessor legend = legendView;
		Object chartSpace = endMarker.value;
		resources.assignValue(cssText, legend, chartSpace);
	}

	public LegendPainter(ResolvableEntry resources, MemberAccessor legendView, ResolvableEntry parent)
	{
		super(resources, parent);
		this.legendView = legendView;
	}
}
