package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfTemplate;

/**
 * The appearance characteristics dictionary (MK) of a widget annotation (ISO 32000-1, 12.5.6.19,
 * table 189): rotation, border and background colours, the captions and icons of a push button
 * (normal, rollover, alternate) and where the caption stands beside the icon. Each setter writes
 * its entry at once.
 */
public class AppearanceCharacteristics {
    /**
     * Setters write entries at once; the getters return the fields, not the dictionary.
     */
    private final PdfDictionary dictionary = new PdfDictionary();
    /**
     * The fields start as new colours, but BC and BG exist only once a setter has run.
     */
    private PdfRGBColor borderColor = new PdfRGBColor();
    private PdfRGBColor backColor = new PdfRGBColor();
    private int rotation;
    private int layout;

    public PdfDictionary getDictionary() {
        return dictionary;
    }

    public PdfRGBColor getBorderColor() {
        return borderColor;
    }

    /** BC: the colour of the widget's border. */
    public void setBorderColor(PdfRGBColor value) {
        borderColor = value;
        // The field keeps the value even when setColor removes BC for a null or empty colour.
        setColor("BC", value);
    }

    public PdfRGBColor getBackColor() {
        return backColor;
    }

    /** BG: the colour of the widget's background. */
    public void setBackColor(PdfRGBColor value) {
        backColor = value;
        setColor("BG", value);
    }

    public int getRotation() {
        return rotation;
    }

    /** R: the rotation of the widget counterclockwise, a multiple of 90 degrees. */
    public void setRotation(int value) {
        rotation = value;
        // Written as given; nothing checks that the value is a multiple of 90.
        dictionary.setItem("R", new PdfNumber(value));
    }

    /** CA: the normal caption. */
    public void setCaption(String value) {
        setText("CA", value);
    }

    /** RC: the rollover caption. */
    public void setRolloverCaption(String value) {
        setText("RC", value);
    }

    /** AC: the alternate (down) caption. */
    public void setAlternateCaption(String value) {
        setText("AC", value);
    }

    /** I: the normal icon. */
    public void setNormalIcon(PdfTemplate value) {
        setIcon("I", value);
    }

    /** RI: the rollover icon. */
    public void setMouseHoverIcon(PdfTemplate value) {
        setIcon("RI", value);
    }

    /** IX: the alternate (down) icon. */
    public void setPressedIcon(PdfTemplate value) {
        setIcon("IX", value);
    }

    public int getLayout() {
        return layout;
    }

    /** TP: where the caption stands beside the icon, 0 (caption only) to 6 (caption over the icon). */
    public void setLayout(int value) {
        layout = value;
        // Written as given; nothing checks the 0 to 6 range.
        dictionary.setItem("TP", new PdfNumber(value));
    }

    private void setColor(String key, PdfRGBColor color) {
        // A null or empty colour removes the entry rather than writing one.
        if (color == null || color.isEmpty()) {
            dictionary.remove(key);
            return;
        }
        PdfArray components = new PdfArray();
        // Components become 0 to 1 numbers, e.g. 255 gives 1.0 and 128 gives about 0.502; the mask
        // turns a signed byte such as -1 into 255.
        components.add(new PdfNumber((color.getR() & 0xff) / 255f));
        components.add(new PdfNumber((color.getG() & 0xff) / 255f));
        components.add(new PdfNumber((color.getB() & 0xff) / 255f));
        dictionary.setItem(key, components);
    }

    private void setText(String key, String value) {
        // Null removes the entry, so clearing a caption leaves no CA, RC or AC key.
        if (value == null) {
            dictionary.remove(key);
        } else {
            dictionary.setItem(key, new PdfString(value));
        }
    }

    private void setIcon(String key, PdfTemplate value) {
        if (value == null) {
            dictionary.remove(key);
        } else {
            // The template is stored as a reference, not inline.
            dictionary.setItem(key, new PdfReference2(value));
        }
    }
}
