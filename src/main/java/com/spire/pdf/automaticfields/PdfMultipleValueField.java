package com.spire.pdf.automaticfields;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.TemplateTextHolder;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Base class for all identical value fields at several positions on the
 * document.
 */
public abstract class PdfMultipleValueField extends PdfDynamicField {
    /**
     * Initialize a new PdfMultipleValueField using a font and its bounds.
     *
     * @param font The font to use.
     * @param bounds The field bounds.
     */
    public PdfMultipleValueField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }

    /**
     * Initialize a new PdfMultipleValueField using a font and its bounds.
     *
     * @param font The font to use.
     * @param bounds The field bounds.
     */
    private PdfMultipleValueField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }

    /**
     * Initialize a new PdfMultipleValueField using a font.
     *
     * @param font The font to use.
     */
    public PdfMultipleValueField(PdfFontBase font) {
        super(font);
    }

    /**
     * Initialize a new PdfMultipleValueField.
     */
    public PdfMultipleValueField() {
        super();
    }

    /**
     * Initialize a new PdfMultipleValueField using a font and its brush.
     *
     * @param font The font to use.
     * @param brush The brush to use.
     */
    public PdfMultipleValueField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
    }

    /**
     * Cached template and text per canvas.
     */
    private Dictionary templateCache = new Dictionary();

    private void drawValue(PdfCanvas graphics, FloatPoint location,
                           float scalingX, float scalingY) {
        super.drawAtLocation(graphics, FloatPoint.toPoint2D(location), scalingX,
                             scalingY);

        String text = resolveText(graphics);
        TemplateTextHolder resource;
        PdfTemplate template;
        FloatPoint point;
        FloatSize size;

        if (templateCache.containsKey(graphics)) {
            resource = (TemplateTextHolder) templateCache.get_Item(graphics);
            // Redraw the cached template only when the text has changed
            if (!StringHelper.sameOrEqual(resource.getText(), text)) {
                size = getCurrentSize();
                resource.getTemplate().reset(FloatSize.toDimension2D(size));
                resource.getTemplate().getGraphics()
                        .drawString(text, getFontOrDefault(), getPen(),
                                    getBrushOrDefault(),
                                    FloatRect.toRectangle2D(new FloatRect
                        (FloatPoint.zero(), size)), getStringFormat());
            }
        } else {
            template = new PdfTemplate(FloatSize
                                               .toDimension2D(
                    getCurrentSize()));

            templateCache.set_Item(graphics,
                                   new TemplateTextHolder(template, text));

            template.getGraphics()
                    .drawString(text, getFontOrDefault(), getPen(),
                                getBrushOrDefault(),
                                FloatRect.toRectangle2D(new FloatRect
                    (FloatPoint.zero(), getCurrentSize())), getStringFormat());

            float m_BoundsX = 0f;
            point = new FloatPoint(
                    (location.getX() + FloatPoint.fromPoint2D(getLocation()).getX()) -
                    m_BoundsX,
                    (location.getY() + FloatPoint.fromPoint2D(getLocation()).getY()));
            graphics.drawTemplate(template,
                                  FloatPoint.toPoint2D(point),
                                  FloatSize.toDimension2D(
                                          new FloatSize(template.getWidth() *
                                  scalingX,
                                  template.getHeight() *
                                  scalingY)));
        }
    }

    @Override
    public void drawAtLocation(PdfCanvas graphics, Point2D location,
                               float scalingX, float scalingY) {
        drawValue(graphics, FloatPoint.fromPoint2D(location), scalingX,
                  scalingY);
    }


}
