/*
 * Maps Java 2D paint, stroke and composite objects onto the PDF library's brush, pen and composite
 * types through a shared, stateless singleton. Each method matches on the exact runtime class, so
 * subclasses and any other implementation fall through to null, which callers must handle.
 * Floating coordinates, widths and dash lengths are rounded to int with Math.round before the
 * library factories are called.
 */
package com.spire.pdf.packages;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.TexturePaint;

public final class AwtGraphicsConverter implements GraphicsConverter
{
    public static final AwtGraphicsConverter INSTANCE = new AwtGraphicsConverter();

    @Override
    public PdfBrush2 convertPaint(Paint paint)
    {
        // Uses getClass().equals rather than instanceof, so a Color subclass such as SystemColor
        // returns null; a null paint throws NullPointerException here.
        if (paint.getClass().equals(Color.class))
        {
            return PdfBrush2.createSolid((Color)paint);
        }

        if (paint.getClass().equals(TexturePaint.class))
        {
            TexturePaint texturePaint = (TexturePaint)paint;
            // getAnchorRect is a Rectangle2D, and getBounds takes the smallest integer rectangle
            // enclosing it, e.g. x 0.5 with width 2 gives x 0 with width 3.
            return PdfBrush2.createImage(texturePaint.getImage(), texturePaint.getAnchorRect().getBounds());
        }

        if (paint.getClass().equals(GradientPaint.class))
        {
            GradientPaint gradPaint = (GradientPaint)paint;
            // Both end points are rounded to whole units, e.g. (10.5, 3.2) becomes (11, 3); the
            // gradient's cyclic setting is not passed on.
            return PdfBrush2.createLinearGradient((int)Math.round(gradPaint.getPoint1().getX()), (int)Math.round(gradPaint.getPoint1().getY()), gradPaint.getColor1(), (int)Math.round(gradPaint.getPoint2().getX()), (int)Math.round(gradPaint.getPoint2().getY()), gradPaint.getColor2());
        }

        // Any other Paint, including other gradient kinds, yields null.
        return null;
    }

    @Override
    public Pen convertStroke(Stroke stroke)
    {
        // Only the exact BasicStroke class is converted; any other Stroke returns null.
        if (stroke.getClass().equals(BasicStroke.class))
        {
            BasicStroke basicStroke = (BasicStroke)stroke;
            
            // Join and cap stay null if the stroke reports a value outside the three standard
            // constants, and the factories then receive null.
            AccessFlags3 lineJoin = null;
            // Bevel maps to FLAG_4096, miter to FLAG_8192 and round to NONE.
            switch (basicStroke.getLineJoin())
            {
            case BasicStroke.JOIN_BEVEL:
                if (true)
                {
                    lineJoin = AccessFlags3.FLAG_4096;
                }
                break;
            case BasicStroke.JOIN_MITER:
                if (true)
                {
                    lineJoin = AccessFlags3.FLAG_8192;
                }
                break;
            case BasicStroke.JOIN_ROUND:
                if (true)
                {
                    lineJoin = AccessFlags3.NONE;
                }
                break;
            }
    
            CapStyle capStyle = null;
            switch (basicStroke.getEndCap())
            {
            case BasicStroke.CAP_BUTT:
                if (true)
                {
                    capStyle = CapStyle.BUTT;
                }
                break;
            case BasicStroke.CAP_SQUARE:
                if (true)
                {
                    capStyle = CapStyle.SQUARE;
                }
                break;
            case BasicStroke.CAP_ROUND:
                if (true)
                {
                    capStyle = CapStyle.ROUND;
                }
                break;
            }
    
            float[] dashArray = basicStroke.getDashArray();
            // A null or empty dash array gives a solid pen; the width is rounded, so 0.4 becomes 0
            // and 1.5 becomes 2.
            if (null == dashArray || 0 == dashArray.length)
            {
                return Pen.fromSize(java.lang.Math.round(basicStroke.getLineWidth()), capStyle, lineJoin);
            }
            else if (GeometryUtils.arraysEqual(dashArray, StrokeStyle.DASH_PATTERN))
            {
                if (true)
                {
                    // This branch is taken only when the array equals StrokeStyle.DASH_PATTERN as
                    // GeometryUtils.arraysEqual checks it; the fine, dash-dot and double-dot
                    // branches below follow the same rule with their own patterns.
                    return Pen.fromCodec(java.lang.Math.round(basicStroke.getLineWidth()), DashStyle.DASH, capStyle, lineJoin);
                }
            }
            else if (GeometryUtils.arraysEqual(dashArray, StrokeStyle.FINE_DASH_PATTERN))
            {
                return Pen.fromCodec(java.lang.Math.round(basicStroke.getLineWidth()), DashStyle.FINE, capStyle, lineJoin);
            }
            else if (GeometryUtils.arraysEqual(dashArray, StrokeStyle.DASH_DOT_PATTERN))
            {
                return Pen.fromCodec(java.lang.Math.round(basicStroke.getLineWidth()), DashStyle.DASH_DOT, capStyle, lineJoin);
            }
            else if (GeometryUtils.arraysEqual(dashArray, StrokeStyle.DASH_DOUBLE_DOT_PATTERN))
            {
                return Pen.fromCodec(java.lang.Math.round(basicStroke.getLineWidth()), DashStyle.DASH_DOUBLE_DOT, capStyle, lineJoin);
            }
            else
            {
                // Any other pattern is passed on as explicit lengths, each rounded, e.g. {3.6,
                // 1.2} becomes {4, 1}; the dash phase is not carried over.
                int[] intArray = new int[dashArray.length];
                basicStroke.getLineWidth();
                for (int i = 0; i < dashArray.length; i++)
                {
                    intArray[i] = Math.round(dashArray[i]);
                }
    
                return Pen.fromValues(java.lang.Math.round(basicStroke.getLineWidth()), intArray, capStyle, lineJoin);
            }
        }
        
        return null;
    }

    @Override
    public CompositeMode convertComposite(Composite composite)
    {
        // Only the exact AlphaComposite class maps to ALPHA, and its rule and alpha value are not
        // examined; any other Composite returns null.
        if (composite.getClass().equals(AlphaComposite.class))
        {
            return CompositeMode.ALPHA;
        }

        return null;
    }
}
