/*
 * Holds a source and a destination PathResult, an AffineMatrix2, an integer flags value and a
 * float scale. The PdfGraphics constructors take the matrix, flags and scale from the graphics'
 * current matrix, page unit and page scale, and use fresh PathResult points. toAffineTransform
 * combines the matrix, flags and scale through UnitConverter.scaleTransform.
 */
package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;

/**
 * Class that represent transformations state
 */
public final class TransformState {


    public TransformState(PdfGraphics argGraphics)
    {
        this(new PathResult(), new PathResult(), argGraphics);
    }
    public AffineTransform toAffineTransform() {		
		return UnitConverter.scaleTransform(bounds.toAffineTransform(), flags, scale);
	}
    /**
     * Initializes a new instance of the <see cref="TransformState"/> class.
     */
    public TransformState(PathResult argSrcPoint, PathResult argDestPoint,
            PdfGraphics argGraphics)
    {
        this(new PathResult(), new PathResult(), argGraphics.getCurrentMatrix(),
                argGraphics.getPageUnit(),
                argGraphics.getPageScale());
    }
    
    public PathResult getDestPoint() {
		return destPoint;
	}
    public float getScale() {
		return scale;
	}

	private PathResult destPoint;
	private PathResult srcPoint;
	private AffineMatrix2 bounds;

	public AffineMatrix2 getBounds() {
		return bounds;
	}

	public PathResult getSrcPoint() {
		return srcPoint;
	}

	public int getFlags() {
		return flags;
	}

	private int flags;
	private float scale;

	/**
	 * Takes the destination point first and the source point second, and copy passes them in that
	 * same order.
	 */
	public TransformState(PathResult argDestPoint, PathResult argSrcPoint, AffineMatrix2 argBounds, int argFlags,
            float argOWidth)
    {
        destPoint = argDestPoint;
        srcPoint = argSrcPoint;
        setValues(argBounds, argFlags, argOWidth);
    }

    /**
     * Copy object
     */
    public TransformState copy()
    {
        // The points and the matrix are copied through their own copy methods, while flags and
        // scale are passed as plain values.
        return new TransformState(destPoint.copy(),srcPoint.copy(),
            bounds.copy(), flags, scale);
    }

    /**
     * Assing transform state values
     */
    public void setValues(AffineMatrix2 argBounds, int argFlags,
            float argOWidth)
    {
        bounds = argBounds;
        flags = argFlags;
        scale = argOWidth;
    }
}
