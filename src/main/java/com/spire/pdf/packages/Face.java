package com.spire.pdf.packages;

public class Face extends Surface
{
	@Override
	public void accept(ShapeVisitor visitor)
	{
		visitor.visitFace(this);
		super.accept(visitor);
		visitor.endFace(this);
	}
}
