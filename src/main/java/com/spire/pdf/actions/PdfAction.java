package com.spire.pdf.actions;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;

/**
 * The base of the actions (ISO 32000-1, 12.6): an action dictionary, of type Action, with the
 * action to perform after this one under Next.
 */
public abstract class PdfAction implements IPdfWrapper {
    private final PdfDictionary dictionary = new PdfDictionary();
    private PdfAction nextAction;

    protected PdfAction() {
        // initialize is called from the constructor, so a subclass override runs before that
        // subclass's own field initialisers.
        initialize();
    }

    /** Fills the action dictionary; subclasses add their own entries after calling this. */
    public void initialize() {
        dictionary.setProperty("Type", new PdfName2("Action"));
    }

    /** The action performed after this one; null when there is none. */
    public PdfAction getNextAction() {
        return nextAction;
    }

    public void setNextAction(PdfAction value) {
        // The check compares references; setting the same action again leaves the dictionary
        // untouched.
        if (nextAction != value) {
            nextAction = value;
            dictionary.setValue("Next", value);
        }
    }

    public PdfDictionary getDictionary() {
        return dictionary;
    }

    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }
}
