/*
 * Relays each delivered pixel block to another LayoutOptions callback, cloning the area and option
 * values on the way.
 */
package com.spire.pdf.packages;

/**
 * Forwards each delivered block to another callback.
 */
public class SinkWrapper implements LayoutOptions
{
    public SinkWrapper(BitmapSurface owner, LayoutOptions target)
    {
        this.target = target;
        this.owner = owner;
    }

    @Override
	public void accept(Rect area, int[] values, BlockOptions options,
			BlockOptions clipping)
	{
    	// The values array is handed on as the same reference.
    	target.accept(area.Clone(), values, options.Clone(), clipping.Clone());
	}

    
    private LayoutOptions target;
    private BitmapSurface owner;
}
