/*
 * Draws a field whose text is rendered once into a single cached template and then reused.
 * drawAtLocation forwards to drawCached. That method lets the base class draw and resolves the
 * text on every call. Only the first call builds the template from that text; later calls place
 * the same template on each canvas that has not received it yet.
 */
package com.spire.pdf.automaticfields;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Represents a field that provides a static value.
 */
public abstract class PdfStaticField extends PdfAutomaticField {
    /**
     * Null until the first draw. After that, this template and the text first drawn into it are
     * used for every later canvas.
     */
    private PdfTemplate cachedTemplate = null;
    /**
     * Canvases that have already received the template, so each canvas gets it at most once per
     * field instance.
     */
    private List drawnCanvases = new List();
    private PdfStaticField(PdfFontBase font, FloatRect bounds) {
        super(font, bounds);
    }
    public PdfStaticField(PdfFontBase font) {
        super(font);
    }
    public PdfStaticField() {
    }
    public PdfStaticField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
    }

    @Override
    public void drawAtLocation(PdfCanvas graphics, Point2D location, float scaleX, float scaleY) {
        drawCached(graphics, FloatPoint.fromPoint2D(location), scaleX, scaleY);
    }
    public PdfStaticField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }
    public void drawCached(PdfCanvas graphics, FloatPoint location, float scaleX, float scaleY) {
        super.drawAtLocation(graphics, FloatPoint.toPoint2D(location), scaleX, scaleY);
        // Resolved on every call, but used only when the template is first built.
        String s = resolveText(graphics);
        // Adds the field's own location to the given one. For example, (10,20) plus a field
        // location of (5,5) gives (15,25).
        FloatPoint newPoint = new FloatPoint(location.getX() + FloatPoint.fromPoint2D(getLocation()).getX(), location.getY() + FloatPoint.fromPoint2D(getLocation()).getY());
        if (cachedTemplate == null) {
            cachedTemplate = new PdfTemplate(FloatSize.toDimension(getCurrentSize()));
            PdfCanvas canvas = cachedTemplate.getGraphics();
            canvas.drawString(s, getFontOrDefault(), getPen(), getBrushOrDefault(), FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), getCurrentSize())), getStringFormat());
            // The template's width and height are multiplied by scaleX and scaleY. For example, a
            // 100×20 template at scale 2 and 1 is drawn at 200×20.
            graphics.drawTemplate(cachedTemplate, FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(cachedTemplate.getWidth() * scaleX, cachedTemplate.getHeight() * scaleY)));
            drawnCanvases.add(graphics);
        } else {
            // Later text changes are not shown here. The existing template is placed only on
            // canvases not seen before.
            if (!drawnCanvases.contains(graphics)) {
                graphics.drawTemplate(cachedTemplate, FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(cachedTemplate.getWidth() * scaleX, cachedTemplate.getHeight() * scaleY)));
                drawnCanvases.add(graphics);
            }
        }
    }

}
