/*
 * Fills rectangles with one fixed shading, reusing another channel's context and callback. Each
 * readInto builds a fresh text state with that shading as its brush.
 */
package com.spire.pdf.packages;

public class ShadedPaintOperator extends MessageChannel
{
	private DataType shading;

	public ShadedPaintOperator(MessageChannel canvas, DataType shading)
	{
		super(canvas.getContext());
		setCallback(canvas.getCallback());
		this.shading = shading;
	}
	
	@Override
	public void readInto(Rect cs, LayoutOptions context)
	{
		KeyedCipher pc = new KeyedCipher(context);
		TextState ps = new TextState();
		ps.setBrush(shading);
		writeSamples(cs.Clone(), ps, pc);
	}
}
