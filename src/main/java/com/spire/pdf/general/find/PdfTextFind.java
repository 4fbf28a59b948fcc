/*
 * Holds one text match found on a PDF page (its page, bounds, position, size and surrounding text)
 * and paints over that area of the page. Callers fill the setters first. The apply methods then
 * draw on the page canvas through three private painters: drawHighlight lays a half-transparent
 * rectangle over bounds, while drawRecoveredString and drawPlainRecoveredString paint an opaque
 * background over bounds and write replacement text at position. Every painter draws nothing
 * unless bounds is set and differs from FloatRect.EMPTY, and the text painters also need
 * searchPage and font to be set.
 */
package com.spire.pdf.general.find;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.packages.DrawColor;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FontMatch;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfTextFind {

    /**
     * -1 means the page index has not been looked up yet; getSearchPageIndex fills it in on first
     * use and caches it here.
     */
    private int searchPageIndex = -1;
    private PdfPageBase searchPage;
    private FloatPoint position;
    private FloatSize size;
    private FloatRect bounds;
    /**
     * Fixed alpha handed to the canvas by drawHighlight, so every highlight is half see-through
     * whichever apply overload is used.
     */
    private static final float transparency = 0.5F;
    private String lineText;
    private String outerText;
    /**
     * Default yellow, used as the highlight tint and also as the background colour by the recover
     * overloads that take no colour.
     */
    private DrawColor highlightColor = DrawColor.of(255,255,0);
    private String matchText;
    private DrawColor borderColor = DrawColor.of(0,0,0);
    private String searchText;
    /**
     * Colour of the replacement text drawn by both text painters; it is public, so callers may
     * change it before applying.
     */
    public DrawColor textColor = DrawColor.of(0,0,0);

    public void applyHighLight() throws Exception {
        drawHighlight(highlightColor);
    }

    private void setBoundsValue(FloatRect value)
    {
        bounds = value;
    }

    /**
     * Paints backColor over bounds widened by 0.5, then writes newvalue in textColor at position
     * shifted up by the font descent; unicode is passed on to PdfTrueTypeFont.
     */
    private void drawRecoveredString(String newvalue, DrawColor backColor, boolean unicode)
            throws Exception {
        if (bounds != null && !FloatRect.areEqual(bounds, FloatRect.EMPTY)) {
            PdfCanvas canvas = searchPage.getCanvas();
            canvas.save();
            PdfBrush brush = new PdfSolidBrush(new PdfRGBColor(DrawColor.toAwtColor(backColor)));
            // background is widened slightly so it fully covers the old text
            FloatRect tmp = new FloatRect(getBoundsValue().getX() ,getBoundsValue().getY() ,getBoundsValue().getWidth() + 0.5F ,getBoundsValue().getHeight() );
            canvas.drawRectangle(brush, FloatRect.toRectangle2D(tmp));
            brush = new PdfSolidBrush(new PdfRGBColor(DrawColor.toAwtColor(textColor)));
            // The size is cast to int, dropping any fraction: a match font of 10.7 points is
            // redrawn at 10.
            Font textFont = new java.awt.Font(font.getFontName(), font.getStyle(), (int) font.getSize());
            FontRenderContext frc = new FontRenderContext(new AffineTransform(),
                    true, true);
            LineMetrics lm = textFont.getLineMetrics(newvalue, frc);
            PdfTrueTypeFont pdfFont = new PdfTrueTypeFont(textFont,unicode);
            // Moves the point up by the descent, e.g. Y 700 with descent 2.3 gives 697.7; the
            // result is stored back into position, so a second call on the same find starts from
            // 697.7.
            setPositionValue(new FloatPoint((float) getPosition().getX(), (float) (getPosition().getY() - lm.getDescent())));
            canvas.drawString(newvalue, pdfFont, brush, FloatPoint.toPoint2D(getPositionValue()));
            canvas.restore();
        }
    }

    private void setSizeValue(FloatSize value)
    {
        size = value;
    }

    public Rectangle2D getBounds()
    {
        return FloatRect.toRectangle2D(getBoundsValue());
    }

    private FloatPoint getPositionValue() {
        return position;
    }

    private void setPositionValue(FloatPoint value) {
        position = value;
    }

    public void setBounds(Rectangle2D value)
    {
        setBoundsValue(FloatRect.fromRectangle2D(value));
    }

    public Point2D getPosition() {
        return FloatPoint.toPoint2D(getPositionValue());
    }

    public String getOuterText()
    {
        return outerText;
    }

    public void setSize(Dimension2D value)
    {
        setSizeValue(FloatSize.fromDimension(value));
    }

    public PdfTextFind(String text1)
    {
        searchText = text1;
    }

    public void setMatchText(String value)
    {
        matchText = value;
    }

    public void setSearchText(String value)
    {
        searchText = value;
    }

    public void setSearchPage(PdfPageBase value)
    {
        searchPage = value;

    }

    /**
     * Matches the page by reference against the document's pages and caches its index. The result
     * stays -1 if the page has no document or is not among its pages, and the search then runs
     * again on the next call. Expects searchPage to be set.
     */
    public int getSearchPageIndex() throws Exception {
        if (searchPageIndex == -1 && searchPage.getDocument() != null) {
            PdfDocumentBase pdfDocument = searchPage.getDocument();
            for (int i = 0; i < pdfDocument.getPages().getCount(); i++) {
                PdfPageBase page = pdfDocument.getPages().get(i);
                if (searchPage == page) {
                    searchPageIndex = i;
                    break;
                }
            }
        }
        return searchPageIndex;
    }

    /**
     * Same steps as drawRecoveredString, except the background rectangle is exactly bounds and the
     * font is built without the unicode flag.
     */
    private void drawPlainRecoveredString(String newvalue, DrawColor backColor)
            throws Exception {
        if (bounds != null && !FloatRect.areEqual(bounds, FloatRect.EMPTY)) {
            PdfCanvas canvas = searchPage.getCanvas();
            canvas.save();
            PdfBrush brush = new PdfSolidBrush(new PdfRGBColor(DrawColor.toAwtColor(backColor)));
            canvas.drawRectangle(brush, FloatRect.toRectangle2D(bounds));
            brush = new PdfSolidBrush(new PdfRGBColor(DrawColor.toAwtColor(textColor)));
            Font textFont = new java.awt.Font(font.getFontName(), font.getStyle(), (int) font.getSize());
            FontRenderContext frc = new FontRenderContext(new AffineTransform(),
                    true, true);
            LineMetrics lm = textFont.getLineMetrics(newvalue, frc);
            PdfTrueTypeFont pdfFont = new PdfTrueTypeFont(textFont);
            setPositionValue(new FloatPoint((float) getPosition().getX(), (float) (getPosition().getY() - lm.getDescent())));
            canvas.drawString(newvalue, pdfFont, brush, FloatPoint.toPoint2D(getPositionValue()));
            canvas.restore();
        }
    }

    private void drawHighlight(DrawColor highlightColor) throws Exception{
        if (bounds != null && !FloatRect.areEqual(bounds, FloatRect.EMPTY)) {
            PdfCanvas canvas = searchPage.getCanvas();
            canvas.save();
            java.awt.Color color = DrawColor.toAwtColor(highlightColor);
            // The alpha is set inside the save/restore pair that encloses only the highlight
            // rectangle.
            canvas.setTransparency(transparency);
            PdfBrush brush = new PdfSolidBrush(new PdfRGBColor(color));
            canvas.drawRectangle(brush, FloatRect.toRectangle2D(bounds));
            canvas.restore();
        }
    }

    private FloatSize getSizeValue()
    {
        return size;
    }

    public Dimension2D getSize()
    {
        return FloatSize.toDimension2D(getSizeValue());
    }

    /**
     * Same as applyHighLight() but with a caller-chosen tint in place of highlightColor, still
     * drawn at the fixed 0.5 alpha.
     */
    public void applyHighLight(java.awt.Color highlightColor) throws Exception {
        drawHighlight(DrawColor.fromAwt(highlightColor));
    }

    public void setOuterText(String value)
    {
        outerText = value;
    }

    /**
     * Uses highlightColor, yellow by default, as the opaque background behind s.
     */
    public void applyRecoverString(String s, boolean unicode) throws Exception {
        DrawColor b=highlightColor;
        drawRecoveredString(s ,b ,unicode);
    }

    /**
     * Goes through the plain painter: the background is not widened and the font gets no unicode
     * flag.
     */
    public void applyRecoverString2(String newvalue,java.awt.Color backColor)
            throws Exception {
        drawPlainRecoveredString(newvalue ,DrawColor.fromAwt(backColor));
    }

    public void applyRecoverString(String newvalue, java.awt.Color backColor, boolean unicode)
            throws Exception {
        drawRecoveredString(newvalue ,DrawColor.fromAwt(backColor) ,unicode);
    }

    public void setPosition(Point2D value) {
        setPositionValue(FloatPoint.fromPoint2D(value));
    }

    private FloatRect getBoundsValue() {
        return bounds;
    }

    public String getSearchText() {
        return searchText;
    }

    public PdfPageBase getSearchPage()
    {
        return searchPage;
    }

    /**
     * Background is highlightColor, and the plain painter keeps the rectangle exactly at bounds.
     */
    public void applyRecoverString(String s) throws Exception {
        drawPlainRecoveredString(s ,highlightColor);
    }

    public void setLineText(String value)
    {
        lineText = value;
    }

    public String getLineText()
    {
        return lineText;
    }

    public String getMatchText()
    {
        return matchText;
    }

    public PdfTextFind()
    {

    }
    
    /**
     * Font of the matched text; the text painters read its name, style and size to build the AWT
     * font, so it must be set before any recover call that draws.
     */
    public FontMatch font;

}
