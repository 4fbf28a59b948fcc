package com.spire.pdf.annotations.appearance;

import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.ApiFlag;

/**
 * Represents the appearance for the annotation.
 */
public class PdfAppearance implements IPdfWrapper {
    /**
     * An annotation.
     */
    private PdfAnnotation annotation = null;
    /**
     * The dictionary.
     */
    private PdfDictionary appearanceDictionary = new PdfDictionary();

    /**
     * Normal appearance template.
     */
    private PdfTemplate normalTemplate;

    /**
     * Pressed appearance template.
     */
    private PdfTemplate pressedTemplate;

    /**
     * MouseHover appearance template.
     */
    private PdfTemplate mouseHoverTemplate;

    /**
     * The checked (on) and unchecked (off) states of a check box or radio button; their
     * templates are written as the normal (N) and down (D) appearances by state name.
     */
    private PdfAppearanceState checkedState;
    private PdfAppearanceState uncheckedState;

    /**
     * Initializes a new instance of the PdfAppearance class.
     */
    public PdfAppearance(PdfAnnotation annotation) {
        this.annotation = annotation;
        getNormal().getGraphics();
    }

    /**
     * Gets the normal appearance template.
     */
    public PdfTemplate getNormalTemplate() {
        return normalTemplate;
    }

    /**
     * Gets the normal appearance template, creating it if needed.
     */
    public PdfTemplate getNormal() {
        if (normalTemplate == null) {
            normalTemplate = new PdfTemplate(annotation.getSize());
            appearanceDictionary.setItem("", new PdfReference2(normalTemplate));
        }
        return normalTemplate;
    }

    /**
     * Sets the normal.
     */
    public void setNormal(PdfTemplate value) {
        if (value == null) {
            throw new NullPointerException("Normal");
        }
        if (normalTemplate != value) {
            normalTemplate = value;
            appearanceDictionary.setItem("", new PdfReference2(normalTemplate));
        }
    }

    /**
     * Gets the pressed appearance template.
     */
    public PdfTemplate getPressedTemplate() {
        return pressedTemplate;
    }

    /**
     * Gets the pressed appearance template.
     */

    public PdfTemplate getPressed() {
        if (pressedTemplate == null) {
            pressedTemplate = new PdfTemplate(annotation.getSize());
            appearanceDictionary.setItem("", new PdfReference2(pressedTemplate));
        }
        return pressedTemplate;
    }

    /**
     * Sets the pressed appearance template.
     */
    public void setPressed(PdfTemplate value) {
        if (value != pressedTemplate) {
            pressedTemplate = value;
            appearanceDictionary.setItem("", new PdfReference2(pressedTemplate));
        }
    }

    /**
     * Gets the mouseHover appearance template.
     */
    public PdfTemplate getMouseHover() {
        if (mouseHoverTemplate == null) {
            mouseHoverTemplate = new PdfTemplate(annotation.getSize());
            appearanceDictionary.setItem("", new PdfReference2(mouseHoverTemplate));
        }
        return mouseHoverTemplate;

    }

    /**
     * Sets the mouseHover appearance template.
     */
    public void setMouseHover(PdfTemplate value) {
        if (mouseHoverTemplate != value) {
            mouseHoverTemplate = value;
            appearanceDictionary.setItem("", new PdfReference2(mouseHoverTemplate));
        }
    }

    /**
     * wrapped element.
     */

    @Override
    @ApiFlag
    @Deprecated
    public PdfObject2 getElement() {
        return appearanceDictionary;
    }

    public PdfAppearanceState getCheckedState() {
        if (checkedState == null) {
            checkedState = new PdfAppearanceState(this, "Yes");
        }
        return checkedState;
    }

    public PdfAppearanceState getUncheckedState() {
        if (uncheckedState == null) {
            uncheckedState = new PdfAppearanceState(this, "Off");
        }
        return uncheckedState;
    }

    /** Writes the N and D dictionaries of the states that have templates. */
    void updateStates() {
        PdfDictionary normal = new PdfDictionary();
        PdfDictionary down = new PdfDictionary();
        PdfAppearanceState[] states = {checkedState, uncheckedState};
        for (PdfAppearanceState state : states) {
            if (state == null) {
                continue;
            }
            if (state.getNormalTemplate() != null) {
                normal.setItem(state.getName(), new PdfReference2(state.getNormalTemplate()));
            }
            if (state.getDownTemplate() != null) {
                down.setItem(state.getName(), new PdfReference2(state.getDownTemplate()));
            }
        }
        if (normal.size() > 0) {
            appearanceDictionary.setItem("N", normal);
        }
        if (down.size() > 0) {
            appearanceDictionary.setItem("D", down);
        }
    }
}
