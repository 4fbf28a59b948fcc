package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfPen;

import java.awt.geom.Rectangle2D;

/**
 * Represents a rectangle figure.
 */
public class RectangleShape extends ShapeElement
{
	// constructors
	/**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param brush  A PdfBrush, that will be used to fill a figure.
     * @param rectangle  A FloatRect that defines the bounds of the figure.
     */
	public RectangleShape(PdfPen pen, PdfBrush brush, FloatRect rectangle)
	{
		super(pen, brush, rectangle);
	}
	
	private RectangleShape()
	{
	}
	
	/**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param rectangle  A FloatRect that defines the bounds of the figure.
     */
	public RectangleShape(PdfPen pen, FloatRect rectangle)
	{
		super(pen, null, rectangle);
	}
	
	/**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param brush    A PdfBrush, that will be used to fill a figure.
     * @param rectangle  A FloatRect that defines the bounds of the figure.
     */
	public RectangleShape(PdfBrush brush, FloatRect rectangle)
	{
		super(null, brush, rectangle);
	}
	
	/**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param rectangle  The size and location of the figure.
     */
	public RectangleShape(FloatRect rectangle)
	{
		super(rectangle);
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param brush  A PdfBrush, that will be used to fill a figure.
     * @param rectangle  A Rectangle2D that defines the bounds of the figure.
     */
	public RectangleShape(PdfPen pen, PdfBrush brush, Rectangle2D rectangle)
	{
		this(pen, brush, FloatRect.fromRectangle2D(rectangle));
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param rectangle  A Rectangle2D that defines the bounds of the figure.
     */
	public RectangleShape(PdfPen pen, Rectangle2D rectangle)
	{
		this(pen, FloatRect.fromRectangle2D(rectangle));
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param brush    A PdfBrush, that will be used to fill a figure.
     * @param rectangle  A Rectangle2D that defines the bounds of the figure.
     */
	public RectangleShape(PdfBrush brush, Rectangle2D rectangle)
	{
		this(brush, FloatRect.fromRectangle2D(rectangle));
	}
	
	/**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param rectangle  The size and location of the figure.
     */
	public RectangleShape(Rectangle2D rectangle)
	{
		this(FloatRect.fromRectangle2D(rectangle));
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param brush  A PdfBrush, that will be used to fill a figure.
     * @param x      A left coordinate of the figure.
     * @param y      A top coordinate of the figure.
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(PdfPen pen, PdfBrush brush, float x, float y, float width, float height)
	{
		super(pen, brush, x, y, width, height);
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param x      A left coordinate of the figure.
     * @param y      A top coordinate of the figure.
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(PdfPen pen, float x, float y, float width, float height)
	{
		super(pen, null, x, y, width, height);
	}
	
	 /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param brush  A PdfBrush, that will be used to fill a figure.
     * @param x      A left coordinate of the figure.
     * @param y      A top coordinate of the figure.
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(PdfBrush brush, float x, float y, float width, float height)
	{
		super(null, brush, x, y, width, height);
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param x      A left coordinate of the figure.
     * @param y      A top coordinate of the figure.
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}
	
	/**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param brush A PdfBrush, that will be used to fill a figure.
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(PdfBrush brush, float width, float height)
	{
		this(brush, 0, 0, width, height);
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(float width, float height)
	{
		this(0, 0, width, height);
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(PdfPen pen, float width, float height)
	{
		this(pen, 0, 0, width, height);
	}
	
    /**
     * Initializes a new instance of the RectangleShape class.
     *
     * @param pen    A PdfPen, that will be used to draw a border.
     * @param brush  A PdfBrush, that will be used to fill a figure.
     * @param width  A width of the figure.
     * @param height A height of the figure.
     */
	public RectangleShape(PdfPen pen, PdfBrush brush, float width, float height)
	{
		this(pen, brush, 0, 0, width, height);
	}
	
    /**
     * Draws this RectangleShape to the specified PdfCanvas.
     *
     * @param graphics  The Canvas to draw this rectangle figure to.
     */
	@Override
	public void drawContent(PdfCanvas graphics)
	{
		if (graphics == null)
		{
            throw new NullPointerException(MessageStrings.decode(""));  
		}
		graphics.drawRectangle(getPen(), getBrush(), 
		                       FloatRect.toRectangle2D(getBoundsRectangle()));
	}
}
