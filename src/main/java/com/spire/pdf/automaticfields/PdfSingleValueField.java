/*
 * Draws a field whose text is computed at draw time and shared per document through one cached
 * template. drawAtLocation forwards to drawValue. That method lets the base class draw, resolves
 * the text, then looks up the template cached for the page's document. The template is created and
 * filled on the first draw, and redrawn in place when the resolved text differs from the text
 * stored beside it. The template is then placed on each canvas only once per field instance,
 * offset by the field's own location and scaled by the given factors. The two instance collections
 * hold this state across calls.
 */
package com.spire.pdf.automaticfields;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.TemplateTextHolder;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Represents a field in a PDF document that dynamically generates its value at draw time.
 */
public abstract class PdfSingleValueField extends PdfDynamicField {
    /**
     * Maps a document object to a TemplateTextHolder that pairs the shared template with the text
     * last stored for it. Library-built and loaded pages key on their respective document objects.
     */
    private Dictionary templateCache = new Dictionary();
    /**
     * Canvases that already received the template. One list serves all documents, so a canvas that
     * is drawn twice gets the template only the first time.
     */
    private List drawnCanvases = new List();
    public PdfSingleValueField(PdfFontBase base, PdfBrush brush) {
        super(base, brush);
    }
    public PdfSingleValueField(PdfFontBase base) {
        super(base);
    }
    private PdfSingleValueField(PdfFontBase base, FloatRect bounds) {
        super(base, FloatRect.toRectangle2D(bounds));
    }

    @Override
    public void drawAtLocation(PdfCanvas graphics, Point2D location, float scaleX, float scaleY) {
        drawValue(graphics, FloatPoint.fromPoint2D(location), scaleX, scaleY);
    }
    /**
     * Has three branches: library-built pages in a widget document, other library-built pages, and
     * loaded pages. Each runs the same cache-or-create steps keyed on its own document, and any
     * other page type draws nothing here.
     */
    private void drawValue(PdfCanvas graphics, FloatPoint location, float scaleX, float scaleY) {
        if (graphics.getPage() instanceof PdfNewPage) {
            super.drawAtLocation(graphics, FloatPoint.toPoint2D(location), scaleX, scaleY);
            PdfNewPage newPage = getNewPage(graphics);
            if (newPage.getSection().getDocument() instanceof PdfDocumentWidget) {
                PdfDocumentWidget currentDocument = VariantConverter.castTo(newPage.getSection().getDocument(), PdfDocumentWidget.class);
                super.drawAtLocation(graphics, FloatPoint.toPoint2D(location), scaleX, scaleY);
                getNewPage(graphics);
                currentDocument = VariantConverter.castTo(newPage.getSection().getDocument(), PdfDocumentWidget.class);
                // Resolved on every call, even when the template is already placed, so that a
                // changed value can refresh the shared template.
                String s = resolveText(graphics);
                if (templateCache.containsKey(currentDocument)) {
                    TemplateTextHolder holder = (TemplateTextHolder) templateCache.get_Item(currentDocument);
                    String old = holder.getText();
                    // Compared with StringHelper.sameOrEqual, so a text that has not changed
                    // leaves the template untouched. A changed text resets the template to the
                    // current size and draws the new string across its whole area.
                    if (!StringHelper.sameOrEqual(old, s)) {
                        // content updated; redraw full content
                        FloatSize size = getCurrentSize();
                        holder.getTemplate().reset(FloatSize.toDimension(size));
                        PdfTemplate template = holder.getTemplate();
                        PdfCanvas canvas = template.getGraphics();
                        canvas.drawString(s, getFontOrDefault(), getPen(), getBrushOrDefault(), FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), size)), getStringFormat());
                    }
                    if (!drawnCanvases.contains(graphics)) {
                        // The field's own location is added to the given location. For example, a
                        // location of (10,20) plus a field location of (5,5) places the template
                        // at (15,25).
                        FloatPoint newPoint = new FloatPoint(location.getX() + FloatPoint.fromPoint2D(getLocation()).getX(), location.getY() + FloatPoint.fromPoint2D(getLocation()).getY());
                        // The template's size is scaled per axis. For example, a 100×20 template
                        // with scaleX 2 and scaleY 1 is drawn at 200×20.
                        graphics.drawTemplate(holder.getTemplate(), FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(holder.getTemplate().getWidth() * scaleX, holder.getTemplate().getHeight() * scaleY)));
                        drawnCanvases.add(graphics);
                    }
                } else {
                    // This is the first draw for this document. A template of the current size is
                    // made, cached with the text, filled, placed, and the canvas is marked as
                    // done.
                    PdfTemplate template = new PdfTemplate(FloatSize.toDimension(getCurrentSize()));
                    templateCache.set_Item(currentDocument, new TemplateTextHolder(template, s));
                    PdfCanvas canvas = template.getGraphics();
                    canvas.drawString(s, getFontOrDefault(), getPen(), getBrushOrDefault(), FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), getCurrentSize())), getStringFormat());
                    FloatPoint newPoint = new FloatPoint(location.getX() + FloatPoint.fromPoint2D(getLocation()).getX(), location.getY() + FloatPoint.fromPoint2D(getLocation()).getY());
                    graphics.drawTemplate(template, FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(template.getWidth() * scaleX, template.getHeight() * scaleY)));
                    drawnCanvases.add(graphics);
                }
            } else {
                // Library-built pages outside a widget document key the cache on the page's own
                // document.
                PdfDocumentBase document = newPage.getDocument();
                String s = resolveText(graphics);
                if (templateCache.containsKey(document)) {
                    TemplateTextHolder holder = (TemplateTextHolder) templateCache.get_Item(document);
                    String old = holder.getText();
                    if (!StringHelper.sameOrEqual(old, s)) {
                        // content updated; redraw full content
                        FloatSize size = getCurrentSize();
                        holder.getTemplate().reset(FloatSize.toDimension(size));
                        PdfTemplate template = holder.getTemplate();
                        PdfCanvas canvas = template.getGraphics();
                        canvas.drawString(s, getFontOrDefault(), getPen(), getBrushOrDefault(), FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), size)), getStringFormat());
                    }
                    if (!drawnCanvases.contains(graphics)) {
                        FloatPoint newPoint = new FloatPoint(location.getX() + FloatPoint.fromPoint2D(getLocation()).getX(), location.getY() + FloatPoint.fromPoint2D(getLocation()).getY());
                        graphics.drawTemplate(holder.getTemplate(), FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(holder.getTemplate().getWidth() * scaleX, holder.getTemplate().getHeight() * scaleY)));
                        drawnCanvases.add(graphics);
                    }
                } else {
                    PdfTemplate template = new PdfTemplate(FloatSize.toDimension(getCurrentSize()));
                    templateCache.set_Item(document, new TemplateTextHolder(template, s));
                    PdfCanvas canvas = template.getGraphics();
                    canvas.drawString(s, getFontOrDefault(), getPen(), getBrushOrDefault(), FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), getCurrentSize())), getStringFormat());
                    FloatPoint newPoint = new FloatPoint(location.getX() + FloatPoint.fromPoint2D(getLocation()).getX(), location.getY() + FloatPoint.fromPoint2D(getLocation()).getY());
                    graphics.drawTemplate(template, FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(template.getWidth() * scaleX, template.getHeight() * scaleY)));
                    drawnCanvases.add(graphics);
                }
            }
        } else if (graphics.getPage() instanceof PdfPageWidget) {
            // Loaded pages key the cache on the widget document that owns the page.
            super.drawAtLocation(graphics, FloatPoint.toPoint2D(location), scaleX, scaleY);
            PdfPageWidget pageWidget = getPageWidget(graphics);
            PdfDocumentWidget widgetDocument = VariantConverter.castTo(pageWidget.getDocument(), PdfDocumentWidget.class);
            String s = resolveText(graphics);
            if (templateCache.containsKey(widgetDocument)) {
                TemplateTextHolder holder = (TemplateTextHolder) templateCache.get_Item(widgetDocument);
                String old = holder.getText();
                if (!StringHelper.sameOrEqual(old, s)) {
                    // content updated; redraw full content
                    FloatSize size = getCurrentSize();
                    holder.getTemplate().reset(FloatSize.toDimension(size));
                    PdfTemplate template = holder.getTemplate();
                    PdfCanvas canvas = template.getGraphics();
                    canvas.drawString(s, getFontOrDefault(), getPen(), getBrushOrDefault(), FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), size)), getStringFormat());
                }
                // As in the other branches, a canvas already in the list is skipped, so repeated
                // draws on one page do not stack copies.
                if (!drawnCanvases.contains(graphics)) {
                    FloatPoint newPoint = new FloatPoint(location.getX() + FloatPoint.fromPoint2D(getLocation()).getX(), location.getY() + FloatPoint.fromPoint2D(getLocation()).getY());
                    graphics.drawTemplate(holder.getTemplate(), FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(holder.getTemplate().getWidth() * scaleX, holder.getTemplate().getHeight() * scaleY)));
                    drawnCanvases.add(graphics);
                }
            } else {
                PdfTemplate template = new PdfTemplate(FloatSize.toDimension(getCurrentSize()));
                templateCache.set_Item(widgetDocument, new TemplateTextHolder(template, s));
                PdfCanvas canvas = template.getGraphics();
                canvas.drawString(s, getFontOrDefault(), getPen(), getBrushOrDefault(), FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), getCurrentSize())), getStringFormat());
                FloatPoint newPoint = new FloatPoint(location.getX() + FloatPoint.fromPoint2D(getLocation()).getX(), location.getY() + FloatPoint.fromPoint2D(getLocation()).getY());
                graphics.drawTemplate(template, FloatPoint.toPoint2D(newPoint), FloatSize.toDimension(new FloatSize(template.getWidth() * scaleX, template.getHeight() * scaleY)));
                drawnCanvases.add(graphics);
            }
        }
    }

    public PdfSingleValueField(PdfFontBase base, Rectangle2D d) {
        super(base, d);
    }
    public PdfSingleValueField() {
    }
}
