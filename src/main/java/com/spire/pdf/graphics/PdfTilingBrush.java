/*
 * Builds a PDF tiling pattern brush around one PdfStream that serves as both the pattern
 * dictionary (type, bounding box, steps, optional matrix, Resources) and the tile's content
 * stream. The tile is painted through a PdfCanvas that getGraphics creates on first use; it writes
 * into that same stream and takes its resources from the brush. When a graphics writer switches to
 * this brush, each monitorChanges variant selects the Pattern color space and sets this brush's
 * resource name, for stroke or fill depending on the stroking flag. Constructors that take a page
 * also give the canvas the document's color space.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageLayerResources;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FeatureEnabled;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatPoint;

import java.awt.geom.AffineTransform;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

public final class PdfTilingBrush extends PdfBrush implements IPdfWrapper
{
    /**
     * Tile bounding box; setBBox keeps it and the BBox entry in step, and initDefaults derives the
     * default XStep and YStep from it.
     */
    private FloatRect bbox;
    /**
     * Holds the pattern dictionary entries and, through the canvas, the tile's drawn content.
     */
    private PdfStream dictionary = new PdfStream();
    private PdfCanvas graphics;
    /**
     * The same object is stored under the Resources key, so resources added later appear in the
     * written dictionary.
     */
    private PdfResources resources;

    public PdfTilingBrush(Rectangle2D rectangle)
    {
        this(FloatRect.fromRectangle2D(rectangle));
    }

    @Override
    public boolean monitorChangesChecked(PdfBrush brush, ContentStreamWriter streamWriter, PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace, boolean check)
    {
        boolean result = false;

        // If this brush is already current, nothing is written and false is returned, so repeated
        // use of one brush emits no repeated operators.
        if (brush != this)
        {
            streamWriter.setNamedColorString("Pattern", stroking);

            // The pattern is addressed by the name the page layer's resources give this brush
            // object.
            PdfName2 patternName = getResources.getResources().getResourceName(this);
            streamWriter.setPatternColor(null, patternName, stroking);

            result = true;
        }

        return result;
    }

    private FloatRect getBBox()
    {
        return bbox;
    }

    public PdfTilingBrush(Rectangle2D rectangle, PdfNewPage page)
    {
        this(FloatRect.fromRectangle2D(rectangle),page);
    }

    @Override
    public boolean monitorChangesIccBased(PdfBrush brush, ContentStreamWriter streamWriter, PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace, boolean check, boolean iccbased)
    {
        boolean result = false;

        if (brush != this)
        {
            streamWriter.setNamedColorString("Pattern", stroking);

            PdfName2 patternName = getResources.getResources().getResourceName(this);
            streamWriter.setPatternColor(null, patternName, stroking);

            result = true;
        }

        return result;
    }

    /**
     * Replaces any earlier Matrix entry rather than combining with it.
     */
    public void transform(AffineTransform matrix)
    {
        setMatrix(AffineMatrix2.fromTransform(matrix));
    }

    public PdfTilingBrush(Dimension2D size, PdfNewPage page)
    {
        this(FloatSize.fromDimension(size),page);
    }

    /**
     * Order matters: initDefaults reads bbox, so setBBox must run first. The canvas, which reads
     * the box size, is created last. The page must have a document.
     */
    private PdfTilingBrush(FloatRect rectangle, PdfNewPage page)
    {
        dictionary.put("Resources", resources = new PdfResources());
        setBBox(rectangle);
        initDefaults();
        getGraphics().setColorSpace(page.getDocument().getColorSpace());
    }

    private boolean stroking;
    public void setStroking(boolean value)
    {
        stroking = value;
    }

    private FloatSize getBoxSize()
    {
        return bbox.getSize();
    }

    @Override
    public PdfBrush deepClone()
    {
        // The box-only constructor gives the copy fresh defaults, then any stored steps and matrix
        // are carried over. The copy has no canvas until its getGraphics is called.
        PdfTilingBrush copy = new PdfTilingBrush(getBBox());
        copy.stroking = stroking;
        // Copies the content drawn into the tile so far.
        copy.dictionary.setBytes(dictionary.getBytes());
        copy.dictionary.put("Resources", copy.resources = new PdfResources(resources));
        if (dictionary.containsKey("Matrix"))
        {
            copy.dictionary.put("Matrix", dictionary.get("Matrix"));
        }
        if (dictionary.containsKey("XStep"))
        {
            copy.dictionary.put("XStep", dictionary.get("XStep"));
        }
        if (dictionary.containsKey("YStep"))
        {
            copy.dictionary.put("YStep", dictionary.get("YStep"));
        }
        return copy;
    }

    public boolean getStroking()
    {
        return stroking;
    }

    @Override
    public boolean monitorChanges(PdfBrush brush, ContentStreamWriter streamWriter, PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace)
    {
        boolean result = false;

        if (brush != this)
        {
            streamWriter.setNamedColorString("Pattern", stroking);

            PdfName2 patternName = getResources.getResources().getResourceName(this);
            streamWriter.setPatternColor(null, patternName, stroking);

            result = true;
        }

        return result;
    }

    @Override
    public boolean monitorChangesIccIndexed(PdfBrush brush, ContentStreamWriter streamWriter, PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace, boolean check, boolean iccbased, boolean indexed)
    {
        boolean result = false;

        if (brush != this)
        {
            streamWriter.setNamedColorString("Pattern", stroking);

            PdfName2 patternName = getResources.getResources().getResourceName(this);
            streamWriter.setPatternColor(null, patternName, stroking);

            result = true;
        }

        return result;
    }

    /**
     * Nothing to undo here; the pattern selection is simply rewritten on the next brush change.
     */
    @Override
    public void resetChanges(ContentStreamWriter streamWriter)
    {
    }

    public PdfCanvas getGraphics()
    {
        if ((graphics == null))
        {
            // The canvas has the size of the bounding box.
            Dimension2D size = FloatSize.toDimension(getBoxSize());
            // The pattern canvas draws into the brush's own dictionary and takes its resources from the brush.
            (graphics = new PdfCanvas(size, new PdfPageLayerResources()
            {
                @Override
                public PdfResources getResources()
                {
                    // Anything drawn into the tile registers in the pattern's own Resources, not
                    // the page's.
                    return PdfTilingBrush.getPatternResourcesOf(PdfTilingBrush.this);
                }
            }, dictionary)).initializeCoordinates();
        }
        return graphics;
    }

    @Override
    @FeatureEnabled
    @Deprecated
    public PdfObject2 getElement()
    {
        return dictionary;
    }

    private PdfTilingBrush(FloatSize size)
    {
        this(new FloatRect(FloatPoint.zero(), size));
    }

    public PdfResources getResources()
    {
        return resources;
    }

    public PdfTilingBrush(Dimension2D size)
    {
        this(FloatSize.fromDimension(size));
    }

    public java.awt.geom.Dimension2D getSize()
    {
        return FloatSize.toDimension(getBoxSize());
    }

    public void setMatrix(AffineMatrix2 matrix)
    {
        // The matrix's elements are stored as a PDF array.
        PdfArray matrixArray = new PdfArray(matrix.getElements());

        dictionary.put("Matrix", matrixArray);
    }

    private PdfTilingBrush(FloatSize size, PdfNewPage page)
    {
        this(new FloatRect(FloatPoint.zero(), size),page);
    }

    private void initDefaults()
    {
        // PatternType 1 is a tiling pattern; PaintType 1 means the tile supplies its own colors;
        // TilingType 1 keeps constant spacing.
        dictionary.put("PatternType", new PdfNumber(1));
        dictionary.put("PaintType", new PdfNumber(1));
        dictionary.put("TilingType", new PdfNumber(1));
        // Example: a box at (0,0) of size 20 by 10 gives XStep 20 and YStep 10, so tiles meet edge
        // to edge.
        dictionary.put("XStep", new PdfNumber(bbox.getMaxX() - bbox.getMinX()));
        dictionary.put("YStep", new PdfNumber(bbox.getMaxY() - bbox.getMinY()));
    }

    public static PdfResources getPatternResourcesOf(PdfTilingBrush brush)
    {
        return brush.getPatternResources();
    }

    private PdfResources getPatternResources()
    {
        return getResources();
    }

    public Rectangle2D getRectangle()
    {
        return FloatRect.toRectangle2D(getBBox());
    }

    /**
     * Overrides the defaults; steps larger than the box leave gaps between tiles, smaller ones
     * make tiles overlap.
     */
    public void setStep(float xStep, float yStep)
    {
        dictionary.put("XStep", new PdfNumber(xStep));
        dictionary.put("YStep", new PdfNumber(yStep));
    }

    /**
     * Without a page the canvas keeps its own default color space.
     */
    private PdfTilingBrush(FloatRect rectangle)
    {
        dictionary.put("Resources", resources = new PdfResources());
        setBBox(rectangle);
        initDefaults();
    }

    private void setBBox(FloatRect box)
    {
        bbox = box;
        dictionary.put("BBox", PdfArray.fromRectangle(bbox));
    }
}
