/*
 * Copyable effect contract: reports enablement and builds a GradientBrush for given bounds.
 */
package com.spire.pdf.packages;

public interface Effect
{
	public abstract Effect copy();
	
	public abstract GradientBrush apply(FloatRect drawBounds, RenderingContext context, boolean isWord);
	public abstract boolean isEnabled();
}
