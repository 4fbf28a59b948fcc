/*
 * Nodes that render with a context and a set of other nodes, copy themselves, and take children.
 */
package com.spire.pdf.packages;

public interface Node2 {
	ReferenceResolver render(RuntimeType2 docType,RenderContext ctx,Node2[] fonts);
	Node2 duplicate();
	void addChild(Node2 childGlyph);
}
