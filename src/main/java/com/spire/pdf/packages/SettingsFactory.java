/*
 * Creates containers as LayoutNode instances, each given a new LayoutPolicy transform.
 */
package com.spire.pdf.packages;

public class SettingsFactory extends RenderElement
{
	/** Creates a new container. */
	@Override
	public PathElementBase createContainer()
	{
		LayoutNode layoutNode = new LayoutNode();
		layoutNode.setTransform(new LayoutPolicy());
		return layoutNode;
	}
}
