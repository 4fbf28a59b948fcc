/*
 * Declares the calls a page writer receives: begin and end pairs for the document, lists, blocks
 * and text, page size, margin and style setters, and draw calls for text, images, borders and
 * paths. getPageNumber is its only member that returns a value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A writer of laid-out pages to another format (markup or images): it is told the document,
 * page, block, list and text structure as layout walks it, and the runs of text, images, borders and
 * paths to draw. {@link AbstractPageWriter} is the base of the writers.
 */
public interface PageWriter2
{
    void addList(ListType type, String listId);

    void beginBlock();

    void beginDocument(FormatTable attributes);

    void beginList(int listLevel, FormatTable attributes);

    void beginText();

    void closePage();

    void drawBorder(float width, FormatTable attributes, boolean drawBorders);

    /**
     * drawBorderLine, drawStyledText and drawTextLine take the same parameters: a font given by
     * name, size and bold and italic flags, a colour, a space count, and character and word
     * spacing.
     */
    void drawBorderLine(String text, String fontName, float fontSize, boolean isBold, boolean isItalic, Color3 color, int nSpaces, float charSpace, float wordSpace);

    /**
     * drawFormattedText, drawTextBlock and drawTextRun take the same spacing parameters as the
     * name-based draw calls, but the font comes as one TextFont.
     */
    void drawFormattedText(String text, TextFont font, Color3 color, int nSpaces, float charSpace, float wordSpace);

    void drawImage(FloatPoint position, FloatSize size, byte[] imageData, boolean warpTextAround, boolean isRelativePosition, boolean isBehindText, FormatTable attributes);

    void drawStyledText(String text, String fontName, float fontSize, boolean isBold, boolean isItalic, Color3 color, int nSpaces, float charSpace, float wordSpace);

    void drawTextBlock(String text, TextFont font, Color3 color, int nSpaces, float charSpace, float wordSpace);

    void drawTextLine(String text, String fontName, float fontSize, boolean isBold, boolean isItalic, Color3 color, int nSpaces, float charSpace, float wordSpace);

    void drawTextRun(String text, TextFont font, Color3 color, int nSpaces, float charSpace, float wordSpace);

    void endBlock();

    void endDocument();

    void endPageBody();

    void endPath();

    void endText();

    void setIndents(float leftIndent, float rightIndent, float spaceBefore, float spaceAfter);

    void setParagraphStyle(FormatTable attributes, FloatRect rect);

    void setPageSize(float pageWidth, float pageHeight);

    void setBoundingBox(FloatRect bbox);

    void writeHeading(LayoutElement2 el, float PageMarginTopHeight, int PageIndex);

    void setFontSize(float height, FormatTable attributes);

    void setListStyle(FormatTable attributes);

    void flush();

    void writePath(LayoutNode canvas, Hashtable pathToZId);

    void flushWriter();

    int getPageNumber();

    void finishPage();

    /**
     * startPage and setPageSize both take the page width and height as floats; startPage also
     * takes the page's attributes.
     */
    void startPage(float pageWidth, float height, FormatTable attributes);

    /**
     * Unlike the float sizes taken by setPageSize and startPage, the width and top margin arrive
     * here as strings.
     */
    void writePageMargins(String PageWidth, String PageMarginTopHeight);
}
