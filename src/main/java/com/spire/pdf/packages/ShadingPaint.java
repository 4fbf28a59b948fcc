/*
 * Holds the brush a fill uses, chosen by the constructor: a two-colour Brush8 over the given
 * bounds, a solid RGB brush with alpha wrapped in a HandleRecord, or an image Brush5 carrying a
 * tiling transform. getPaint returns that brush. getColor is set only by the colour constructors,
 * and draw always throws, so callers must paint through the returned brush.
 */
package com.spire.pdf.packages;

/**
 Shading Fill Object.
*/
public class ShadingPaint implements PaintSource{

    private Color2 color;
    private BrushSource paint;
    private TableCellFormat.ShadingPattern pattern;

    @Override
    public Object getPaint() {
        return paint;
    }

    public void setPaint(Object value)
    {
        // value must be a BrushSource, otherwise the cast throws ClassCastException.
        paint=(BrushSource)value;
    }

	@Override
	public void draw(GraphicsPath2 path, float dpiX, float dpiY) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void dispose() {
		
	}

	public ShadingPaint(final FloatRect bounds, final Color3 color1, final Color3 color2) {
        paint = new Brush8(bounds,color1,color2);
    }
    
    /**
     Shading Paint based on color.
     <param name="pdfColor">The PdfColor.</param>
     <param name="pdfAlpha">The PdfAlpha.</param>
      */
    public ShadingPaint(final Color2 pdfColor, final double pdfAlpha) {
        this.color = pdfColor;
        SolidColorBrush solidBrush;
        // Only PdfRgbColor is supported; any other colour type makes construction fail with
        // UnsupportedOperationException.
        if(pdfColor instanceof PdfRgbColor)
        {
        	solidBrush=SolidColorBrush.fromColor(pdfColor,pdfAlpha);
            paint = new HandleRecord(solidBrush);
        }
        else
        {
        	throw new UnsupportedOperationException();
        }
      
    }

    /**
     *     Retreive pattern color instance's color property
     <value>The color property.</value>
      */
    @Override
    public Color2 getColor()
    {
        return color;
    }

    /**
     Shading Paint based on color; the presenter is not used.
     <param name="pdfColor">The PdfColor.</param>
     <param name="pdfAlpha">The PdfAlpha.</param>
     <param name="presenter">The presenter.</param>
    */
 
    public ShadingPaint( final Color2 pdfColor, final double pdfAlpha, Presenter presenter) {

        this.color = pdfColor;
        SolidColorBrush solidBrush;

        // This constructor follows the same RGB-only rule as the two-argument colour constructor
        // and builds the same solid brush.
        if(pdfColor instanceof PdfRgbColor)
        {
            solidBrush=SolidColorBrush.fromColor(pdfColor, pdfAlpha);
            paint = new HandleRecord(solidBrush);
        }
        else
        {
        	throw new UnsupportedOperationException();
        }
        
    }

    public ShadingPaint( final byte[] imageData, final LayoutPolicy tilingPattern)
    {
       paint = new Brush5(imageData);
        // The tiling pattern becomes the transform of the new image brush.
        VariantConverter.castTo(paint, Brush5.class).setTransform(tilingPattern);
    }

}
