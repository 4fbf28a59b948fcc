package com.spire.pdf.annotations;

import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

/**
 * Represents the pdf popup annotation.
 */
public class PdfPopupAnnotation extends PdfAnnotation {
    //fields
    private boolean open = false;
    private PdfPopupIcon icon = PdfPopupIcon.Note;
    private PdfAppearance appearance = null;


    // properties
    /**
     *  Gets or sets the appearance.
     */
    public PdfAppearance getAppearance() throws Exception {
        if (appearance == null)
            appearance = new PdfAppearance(this);
        return appearance;
    }

    public void setAppearance(PdfAppearance value){

        if (appearance != value) {

            appearance = value;
        }
    }

    /**
     *  Gets or sets a value indicating if the annotation is opened or not.
     */
    public boolean getOpen(){
        return open;
    }
    public void setOpen(boolean value) {
        if (open != value) {
            open = value;
            getDictionary().setBoolean("Open", open);
        }
    }

    /**
     *  Gets or sets icon.
     */
    public PdfPopupIcon getIcon() {
        return icon;
    }

    public void setIcon(PdfPopupIcon value) {

        if (icon != value) {

            icon = value;

            getDictionary().setNameValue("Name", icon.getName());
        }
    }


    // ctror
    /**
     * Initializes a new instance of the PdfPopupAnnotation class.
     */
    public PdfPopupAnnotation()
    {}

    private PdfPopupAnnotation(FloatRect bounds) {

        super(bounds);
    }

    /**
     * Initializes a new instance of the PdfPopupAnnotation class.
     */
    public PdfPopupAnnotation(Rectangle2D rectangle) {
        this(FloatRect.fromRectangle2D(rectangle));
    }

    private PdfPopupAnnotation(FloatRect bounds, String message) {

        super(bounds);

        if (message == null) {
            throw new NullPointerException("text");
        }
        setText(message);
    }

    /**
     * Initializes a new instance of the PdfPopupAnnotation class.
     */
    public PdfPopupAnnotation(Rectangle2D rectangle, String text) {
        this(FloatRect.fromRectangle2D(rectangle), text);
    }


    //methods
    @Override
    public void initialize() {

        super.initialize();

        getDictionary().setItem("Subtype", new PdfName2("Text"));
    }

    @Override
    public void updateDictionary() {

        super.updateDictionary();

        if (appearance != null) {

            if (appearance.getNormal() != null) {

                getDictionary().putWrapper("", appearance);
            }
        }
    }
}
