package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfStringFormat;

import java.awt.geom.Dimension2D;

/**
 * One run of a grid cell's rich text: text with its own font, brush and format, or an image
 * (drawn at its size, or at the image size given), which may start a new line.
 */
public class TextPart {
    private String text;
    private PdfFontBase font;
    private PdfBrush brush;
    private PdfStringFormat format;
    private PdfImage image;
    /**
     * Never null: a zero size stands for the image's own size.
     */
    private Dimension2D imageSize = FloatSize.toDimension(new FloatSize(0, 0));
    private boolean newLine;

    public TextPart() {
    }

    /**
     * A text run; the image stays null, the image size zero and newLine false.
     */
    public TextPart(String text, PdfFontBase font, PdfBrush brush, PdfStringFormat format) {
        this.text = text;
        this.font = font;
        this.brush = brush;
        this.format = format;
    }

    /**
     * An image run; text, font, brush and format stay null.
     */
    public TextPart(PdfImage image, Dimension2D imageSize, boolean newLine) {
        this.image = image;
        // Goes through the setter so that a null size becomes the zero size.
        setImageSize(imageSize);
        this.newLine = newLine;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public PdfFontBase getFont() {
        return font;
    }

    public void setFont(PdfFontBase value) {
        font = value;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    public void setBrush(PdfBrush value) {
        brush = value;
    }

    public PdfStringFormat getFormat() {
        return format;
    }

    public void setFormat(PdfStringFormat value) {
        format = value;
    }

    public PdfImage getImage() {
        return image;
    }

    public void setImage(PdfImage value) {
        image = value;
    }

    /** Gets the size the image is drawn at; zero means the image's own size. */
    public Dimension2D getImageSize() {
        return imageSize;
    }

    public void setImageSize(Dimension2D value) {
        // Null is replaced by a zero size, keeping the field non-null.
        imageSize = value == null ? FloatSize.toDimension(new FloatSize(0, 0)) : value;
    }

    /** Whether the image starts a new line of the cell. */
    public boolean isNewLine() {
        return newLine;
    }

    public void setNewLine(boolean value) {
        newLine = value;
    }
}
