package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;

/** <summary>
 * Represents the state of transformation.
 * </summary>
 */
public final class GraphicsTransformState
{

    //#region Propperties
    public AffineMatrix2 matrix;

    public float scale;


    /**
     * Holds the page unit: the PdfGraphics constructors pass getPageUnit() here.
     */
    public int flags;

    public PathResult first;

    public PathResult second;
    //#endregion

    //#region constructor
    /**
     * Creates a state from a <see cref="PdfGraphics"/>.
     */
    public GraphicsTransformState( PdfGraphics prc)
    {
        // Both points start as fresh PathResult objects. The matrix, unit and scale are read from
        // prc once, at construction.
        this(new PathResult(), new PathResult(), prc);
    }

    /**
     * Creates a state from two points, a matrix, flags and a scale.
     */
    public GraphicsTransformState(PathResult first, PathResult second,  AffineMatrix2 matrix, int flags, float scale)
    {
        this.first = first;
        this.second= second;
        this.set(matrix, flags, scale);
    }

    /**
     * Creates a state from a <see cref="PdfGraphics"/>.
     */
    public GraphicsTransformState( PathResult cleanEndpoints, PathResult cleanCtrl, PdfGraphics prc)
    {
       // Reads prc's current matrix, page unit and page scale at this moment; later changes to
       // prc's unit or scale do not reach this state.
       this(cleanEndpoints, cleanCtrl, prc.getCurrentMatrix(), prc.getPageUnit(), prc.getPageScale());
    }

    /** <summary>
     * Clones a state, copying both points and the matrix.
     * </summary>*/
    public GraphicsTransformState copy()
    {
        // Points and matrix go through their own copy(). Flags and scale are primitives, so the
        // copy holds its own values of them.
        return new GraphicsTransformState(first.copy(), second.copy(), matrix.copy(), flags, scale);
    }
    //#endregion

    //#region Internal Methods
    /** <summary>
     * Sets <see cref="matrix"/>, <see cref="flags"/>, <see cref="scale"/>.
     * </summary>
     * <param name="matrix"></param>
     * <param name="flags"></param>
     * <param name="scale"></param>
     */
    public void set( AffineMatrix2 matrix, int flags, float scale)
    {
        // The matrix reference is stored as passed.
        this.matrix = matrix;
        this.flags = flags;
        this.scale = scale;
    }

    /** <summary>
     * Generates a new <see cref="AffineTransform"/> with  <see cref="Matrix"/>, <see cref="Flags"/>,
     * <see cref="Scale"/>applied.
     * </summary>
     */
    public AffineTransform toAffineTransform()
    {
        // Unit and scale are applied on top of the matrix each time this is called.
        return UnitConverter.scaleTransform(matrix.toTransform(), flags, scale);
    }
    //#endregion
    //#region Propperties
    public AffineMatrix2 getMatrix()
    {
        return matrix;
    }

    public int getFlags()
    {
        return flags;
    }

    /** <summary>
     * Gets the first point of a state.
     * </summary>*/
    public PathResult getFirst()
    {
        return first;
    }

    /**
     *  <summary>
     * Gets the second point of a state.
     * </summary>*/
    public PathResult getSecond()
    {
        return second;
    }

    //#endregion


    public float getScale()
    {
        return scale;
    }


}
