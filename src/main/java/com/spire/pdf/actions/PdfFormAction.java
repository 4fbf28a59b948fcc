package com.spire.pdf.actions;

/**
 * The base of the actions that act on form fields (submit, reset): whether the fields the action names
 * are the ones it includes or the ones it leaves out.
 */
public abstract class PdfFormAction extends PdfAction {
    /**
     * True means the named fields are acted on; false means every field but them.
     */
    private boolean include = true;

    public boolean getInclude() {
        return include;
    }

    public void setInclude(boolean value) {
        include = value;
    }

    @Override
    public void initialize() {
        // Routes through populateDictionary so a subclass's override adds its entries after the
        // base ones.
        populateDictionary();
    }

    /** Fills the action dictionary; subclasses add their own entries after calling this. */
    public void populateDictionary() {
        // An override of populateDictionary must call this first, or PdfAction's own entries are
        // never written.
        super.initialize();
    }
}
