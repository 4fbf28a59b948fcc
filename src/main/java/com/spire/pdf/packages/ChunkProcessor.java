/*
 * Contract for a step that turns one layout node into another and reports whether it is enabled
 * and what its priority is.
 */
package com.spire.pdf.packages;

public interface ChunkProcessor {
	LayoutNode transform(LayoutNode node);

	boolean isEnabled();

	int getPriority();
}
