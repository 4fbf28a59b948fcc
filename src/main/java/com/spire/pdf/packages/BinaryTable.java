package com.spire.pdf.packages;

/**
 * A PNG chunk of which a file holds at most one (PLTE, pHYs, tIME...).
 */
public abstract class BinaryTable extends NamedElement {

    public BinaryTable(String name, ImageParameters context) {
        super(name, context);
    }

    @Override
    public final boolean isActive() {
        // Final, so no chunk of this kind can report itself active.
        return false;
    }
}
