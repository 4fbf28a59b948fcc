package com.spire.pdf.annotations.appearance;

import com.spire.pdf.graphics.PdfTemplate;

/**
 * One state of a check box or radio button (checked or unchecked): the name of the state, as the
 * appearance state (AS) names it, and its normal and down appearances.
 */
public class PdfAppearanceState {
    private final PdfAppearance owner;
    private String name;
    private PdfTemplate normalTemplate;
    private PdfTemplate downTemplate;

    /**
     * Package-private: only code in this package makes states, always with their owning
     * appearance; the name is not checked here.
     */
    PdfAppearanceState(PdfAppearance owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("A state needs a name.");
        }
        // The value is stored before updateStates, so the owner rebuilds its states with the new
        // name.
        name = value;
        owner.updateStates();
    }

    public PdfTemplate getNormalTemplate() {
        return normalTemplate;
    }

    public void setNormalTemplate(PdfTemplate value) {
        normalTemplate = value;
        owner.updateStates();
    }

    public PdfTemplate getDownTemplate() {
        return downTemplate;
    }

    public void setDownTemplate(PdfTemplate value) {
        downTemplate = value;
        owner.updateStates();
    }
}
