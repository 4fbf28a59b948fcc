/*
 * Keeps a PDF dictionary for a 3D annotation style, with opacity, flags and an owner held as plain
 * fields. Construction registers a before-save handler on the dictionary and sets its Type entry.
 * When the dictionary is about to be saved, the handler copies the owner's subtype and the current
 * flag and opacity values into it, so setter changes reach the dictionary only at save time.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class Annotation3D implements IPdfWrapper {
    private PdfDictionary dictionary = new PdfDictionary();
    private float opacity;
    private int flagValue;
    private AnnotationOwner owner;

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float value) {
        opacity = value;
    }

    public int getFlags() {
        return flagValue;
    }

    public void setFlags(int value) {
        flagValue = value;
    }

    public AnnotationOwner getOwner() {
        return owner;
    }

    public void setOwner(AnnotationOwner value) {
        owner = value;
    }

    public PdfDictionary getProperties() {
        return dictionary;
    }

    @Internal
    @Deprecated
    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }

    private void onSubtypeChanged(Object sender, SaveEventArgs ars) {
        addDefaultEntries();
    }

    /**
     * Reads owner on every call, so an instance built with the no-argument constructor needs
     * setOwner before it is saved, or this throws NullPointerException.
     */
    public void addDefaultEntries() {
        getProperties().setPrimitive("Subtype", new PdfName2(owner.getSubtype()));
        getProperties().setItem("", new PdfNumber(flagValue));
        getProperties().setItem("", new PdfNumber(opacity));
    }

    public void initialize() {
        // Refresh the entries each time the dictionary is about to be saved
        dictionary.beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs ars) {
                onSubtypeChanged(sender, ars);
            }
        });
        dictionary.setItem("Type", new PdfName2("3DAnimationStyle"));
    }


    public Annotation3D() {
        initialize();
    }

    public Annotation3D(AnnotationOwner owner) {
        this();
        this.owner = owner;
    }
}
