package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class TableView extends ValueHolder3 {
    /**
     * Only passes the computed style to ValueHolder3; this class adds nothing of its own.
     */
    public TableView(ComputedStyle model) {
        super(model);
    }
}
