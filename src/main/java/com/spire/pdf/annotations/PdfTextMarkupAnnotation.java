/*
 * Builds a text markup annotation, which is a highlight unless another type is set, from a title,
 * text, color and quad points. Constructors set the location and markup size either from an
 * explicit rectangle or by measuring the markup text with the given font. setPageSize computes the
 * four quad corners from that location and size, flipping Y with the page height. applyMarkup then
 * writes the subtype, QuadPoints, color and title into the dictionary. quadPoints is only assigned
 * by setPageSize, and the subtype comes from markupType, so both setPageSize and
 * setTextMarkupAnnotationType must be called before applyMarkup to take effect.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.FloatDimension;
import com.spire.pdf.packages.BaseArgumentException;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.ErrorMessages35;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfTextMarkupAnnotation extends PdfAnnotation {
    private String markupTitle;
    /**
     * Top-left corner given to the constructor.
     */
    private FloatPoint point;
    /**
     * Width and height of the marked area. applySize uses them as the quad extents.
     */
    private FloatSize markupSize;
    private PdfFontBase font;
    private PdfRGBColor textMarkupColor;
    /**
     * Corner array built by applySize and written by applyMarkup.
     */
    private PdfArray quadPoints;
    private PdfTextMarkupAnnotationType markupType = PdfTextMarkupAnnotationType.Highlight;

    public PdfTextMarkupAnnotation(String markupTitle, String annotation, Rectangle2D annotationBounds, PdfFontBase font)
    {
        this(markupTitle, annotation, FloatRect.fromRectangle2D(annotationBounds), font);
    }

    public void setPageSize(FloatDimension value)
    {
        // The page height is needed to convert the top-left location into PDF space.
        applySize(FloatSize.fromDimension(value));
    }

    public PdfTextMarkupAnnotationType getTextMarkupAnnotationType()
    {
        return markupType;
    }

    @Override
    public void applyMarkup()
    {
        super.applyMarkup();
        PdfArray array = new PdfArray();
        if(!getTextMarkupColor().isEmpty())
        {
            // Each channel is masked with 0xff to read it as unsigned, then scaled to 0..1. For
            // example, channels 255, 128, 0 become 1.0, about 0.502, 0.0.
            float r=(getTextMarkupColor().getR()&0xff)/255.0f;
            float g=(getTextMarkupColor().getG()&0xff)/255.0f;
            float b=(getTextMarkupColor().getB()&0xff)/255.0f;
            array.insert(0,new PdfNumber(r));
            array.insert(1,new PdfNumber(g));
            array.insert(2,new PdfNumber(b));
            // The subtype name is taken from markupType at this point.
            getDictionary().setItem("Subtype",new PdfName2(markupType.getName()));
            getDictionary().setItem("QuadPoints",quadPoints);
            getDictionary().setItem("",array);
            getDictionary().setString("",markupTitle);
            getDictionary().setFloat("",0.5f);
        }
        else
            throw new BaseArgumentException(ErrorMessages35.getErrorMessage(""));
    }

    public PdfTextMarkupAnnotation(Rectangle2D bounds)
    {
        this(FloatRect.fromRectangle2D(bounds));
    }

    private void applySize(FloatSize pageSize)
    {
        // Corners in order: top-left, top-right, bottom-left, bottom-right. For location (10,50),
        // size 100x20 and page height 800, the result is [10,750, 110,750, 10,730, 110,730].
        float[] quadPointsValue = new float[8];
        float left = FloatPoint.fromPoint2D(getLocation()).getX();
        float top = FloatPoint.fromPoint2D(getLocation()).getY();
        float pageWidth = pageSize.getWidth();
        float pageHeight = pageSize.getHeight();

        // Four corners of the markup area in PDF page space
        quadPointsValue[0] = left;
        quadPointsValue[1] = pageHeight - top;
        quadPointsValue[2] = left + markupSize.getWidth();
        quadPointsValue[3] = quadPointsValue[1];
        quadPointsValue[4] = left;
        quadPointsValue[5] = quadPointsValue[1] - markupSize.getHeight();
        quadPointsValue[6] = left + markupSize.getWidth();
        quadPointsValue[7] = quadPointsValue[5];
        quadPoints = new PdfArray(quadPointsValue);
    }

    public PdfTextMarkupAnnotation(String markupTitle, String text, String markupText, Point2D point, PdfFontBase font)
    {
        this(markupTitle, text, markupText, FloatPoint.fromPoint2D(point), font);
    }

    public void setTextMarkupColor(PdfRGBColor value)
    {
        // The color is only read when applyMarkup runs.
        textMarkupColor = value;
    }

    public PdfRGBColor getTextMarkupColor()
    {
        return textMarkupColor;
    }

    @Override
    public void initialize()
    {
        super.initialize();
    }

    /**
     * The markup size comes from measuring markupText with the font, and the location comes from
     * point. initialize runs last, after text, title and location are set.
     */
    private PdfTextMarkupAnnotation(String markupTitle, String text, String markupText, FloatPoint point, PdfFontBase font)
    {
        super();
        setText(text);
        this.markupTitle = markupTitle;
        this.font = font;
        markupSize = FloatSize.fromDimension(this.font.measureString(markupText));
        this.point = point;

        setLocation(FloatPoint.toPoint2D(this.point));
        initialize();
    }

    /**
     * Size and location are taken from the bounds, which are also applied through setBounds before
     * initialize runs.
     */
    private PdfTextMarkupAnnotation(String markupTitle, String annotation, FloatRect annotationBounds, PdfFontBase font)
    {
        super();
        setText(annotation);
        this.markupTitle = markupTitle;

        this.font = font;
        markupSize = annotationBounds.getSize();
        point = annotationBounds.getLocation();

        setBounds(FloatRect.toRectangle2D(annotationBounds));
        initialize();
    }

    public void setTextMarkupAnnotationType(PdfTextMarkupAnnotationType value)
    {
        markupType = value;
    }

    public PdfTextMarkupAnnotation()
    {
    }

    private PdfTextMarkupAnnotation(FloatRect rectangle)
    {
        // The rectangle is passed to the superclass, and its corner and size are kept for
        // applySize.
        super(rectangle);
        point = rectangle.getLocation();
        markupSize = rectangle.getSize();
    }

    private int[] quadIndices = new int[8];
}
