package com.spire.pdf.annotations;

import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

/**
 * Represents the pdf rubberStamp annotation.
 */
public class PdfRubberStampAnnotation extends PdfAnnotation {
    //fields
    private PdfRubberStampAnnotationIcon icon = PdfRubberStampAnnotationIcon.Draft;
    private PdfAppearance appearance = null;

    //ctr
    /**
     * Initializes the instance of the PdfRubberStampAnnotation class.
     */
    public PdfRubberStampAnnotation()
    {
    }

    private PdfRubberStampAnnotation(FloatRect bounds) {
        super(bounds);
    }

    /**
     * Initializes a new instance of the PdfRubberStampAnnotation class.
     */
    public PdfRubberStampAnnotation(Rectangle2D rectangle) {
        this(FloatRect.fromRectangle2D(rectangle));
    }

    /**
     * Initializes a new instance of the PdfRubberStampAnnotation class.
     */
    private PdfRubberStampAnnotation(FloatRect bounds, String message) {
        super(bounds);

        if (message == null) {
            throw new NullPointerException("text");
        }

        setText(message);
    }

    /**
     * Initializes a new instance of the PdfRubberStampAnnotation class.
     */
    public PdfRubberStampAnnotation(Rectangle2D rectangle, String text) {
        this(FloatRect.fromRectangle2D(rectangle), text);
    }

    //properties
    /**
     * Gets or sets icon.
     */
    public PdfRubberStampAnnotationIcon getIcon() {
        return icon;
    }

    public void setIcon(PdfRubberStampAnnotationIcon value) {
        icon = value;

        getDictionary().setNameValue("Name", icon.getName());
    }

    /**
     * Gets or sets the appearance.
     */
    public PdfAppearance getAppearance() throws Exception {
        if (appearance == null)
            appearance = new PdfAppearance(this);
        return appearance;
    }

    public void setAppearance(PdfAppearance value)
    {
        if (appearance != value)
        {
            appearance = value;
        }
    }

    //method
    @Override
    public void initialize() {
        super.initialize();

        getDictionary().setItem("Subtype", new PdfName2("Stamp"));

        getDictionary().setItem("", new PdfNumber(4));
    }

    @Override
    public void updateDictionary() {
        super.updateDictionary();

        if (appearance != null)
        {
            if (appearance.getNormal() != null)
            {
                getDictionary().putWrapper("", appearance);
            }
        }
    }
}
