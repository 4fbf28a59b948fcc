/*
 * Visits a face: visitFace, the inherited traversal, then endFace.
 */
package com.spire.pdf.packages;

public class Face extends ShapeSurface
{
	@Override
	public void accept(ShapeVisitor visitor)
	{
		visitor.visitFace(this);
		super.accept(visitor);
		visitor.endFace(this);
	}
}
