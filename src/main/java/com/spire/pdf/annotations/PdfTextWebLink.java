package com.spire.pdf.annotations;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfTextWidget;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.ResourceStrings;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Point2D;

/**
 * Represents the text weblink.
 *
 */
public class PdfTextWebLink extends PdfTextWidget
{
    /**
     * URI annotation.
     */
    private PdfUriAnnotation uriAnnotation = null;


    /**
     * Adds the link annotation to the page of the specified graphics
     * and draws the text at the specified location.
     *
     * @param graphics PDF Graphics.
     * @param location Text position on graphics.
     */
    private void addLinkToCanvas(PdfCanvas graphics, FloatPoint location)
            throws Exception

    {
        if (!( graphics.getPage() instanceof PdfPageWidget))
        {
            PdfNewPage page2 = new PdfNewPage();
            page2.pageSettings = graphics.getPage().pageSettings;
            FloatSize size = FloatSize.fromDimension(getFont().measureString(getEncodedText()));
            FloatRect rect = new FloatRect(location, size);
            String uri = getUrl();
            uriAnnotation = new PdfUriAnnotation(FloatRect.toRectangle2D(rect), uri);
            uriAnnotation.setBorder(new PdfAnnotationBorder(0, 0, 0));
            uriAnnotation.setText(getText());
            PdfNewPage page = VariantConverter.castTo(graphics.getPage(), PdfNewPage.class);
            page.getAnnotations().add(uriAnnotation);
            draw(graphics, FloatPoint.toPoint2D(location.Clone()));
            return;
        }
        else
        {
            // Existing pages place the link relative to the document margins.
            FloatSize size = FloatSize.fromDimension(getFont().measureString(getEncodedText()));
            FloatRect rect = new FloatRect(new FloatPoint(
                    location.getX() - graphics.getPage().getDocument().getPageSettings().getMargins().getLeft(),
                    location.getY() - graphics.getPage().getDocument().getPageSettings().getMargins().getTop()), size);
            uriAnnotation = new PdfUriAnnotation(FloatRect.toRectangle2D(rect), getUrl());
            uriAnnotation.setBorder(new PdfAnnotationBorder(0, 0, 0));
            uriAnnotation.setText(getText());
            graphics.getPage().getAnnotationsWidget().add(uriAnnotation);
            draw(graphics, FloatPoint.toPoint2D(location));
            return;
        }
    }


    /**
     * The text 'URL' value.
     */


    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Draws Text WebLink at the specified location of
     * the specified page.
     *
     * @param page     New PDF page.
     * @param location Text position on page.
     */
    public PdfLayoutResult drawTextWebLink(PdfNewPage page,
                                           Point2D location) {
        return addLinkToPage(page, FloatPoint.fromPoint2D(location));
    }

    /**
     * Draws Text WebLink at the specified location of
     * the specified graphics.
     *
     * @param graphics PDF Graphics.
     * @param location Text position on graphics.
     */
    public void drawTextWebLink(PdfCanvas graphics,
                                Point2D location)
            throws Exception {
        addLinkToCanvas(graphics, FloatPoint.fromPoint2D(location));
    }

    /**
     * Adds the link annotation to the specified page
     * and draws the text at the specified location.
     *
     * @param page     Page.
     * @param location Text position on page.
     */
    private PdfLayoutResult addLinkToPage(PdfNewPage page,
                                          FloatPoint location) {
        FloatSize size = FloatSize.fromDimension(getFont().measureString(getEncodedText()));
        FloatRect rect = new FloatRect(location, size);
        uriAnnotation = new PdfUriAnnotation(FloatRect.toRectangle2D(rect), getUrl());
        uriAnnotation.setBorder(new PdfAnnotationBorder(0, 0, 0));
        uriAnnotation.setText(getText());
        page.getAnnotations().add(uriAnnotation);
        return draw(page, FloatPoint.toPoint2D(location));
    }

    public void setUrl(String value) {
        if (value == null)
            throw new NullPointerException("url");

        if (value.length() == 0)
            throw new IllegalArgumentException(ResourceStrings.getString(""));

        url = value;
    }
}
