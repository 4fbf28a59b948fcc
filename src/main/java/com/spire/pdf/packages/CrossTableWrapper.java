/*
 * Wraps a PdfArray as an IPdfWrapper element linked to a cross-table object. getElement calls
 * update before it returns the stored array. The constructor that takes both arguments runs init
 * after it sets both fields.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class CrossTableWrapper implements IPdfWrapper
{
    private PdfObjectUtil crossTable;
    private PdfArray store;
    
    private void onChanged(final Object o, final ChangedEventArgs args) {
        this.update();
    }
    
    public boolean isReady() {
        return true;
    }
    
    @Override
    public PdfObject2 getElement() {
        this.update();
        return this.store;
    }
    
    public CrossTableWrapper(final PdfArray store, final PdfObjectUtil crossTable) {
        super();
        this.crossTable = crossTable;
        this.store = store;
        this.init();
    }
    
    public void init() {
    }
    
    public void update() {
    }
    
    /**
     * Starts with a new, empty PdfArray and, unlike the other constructor, does not call init.
     */
    public CrossTableWrapper(final PdfObjectUtil crossTable) {
        super();
        this.crossTable = crossTable;
        this.store = new PdfArray();
    }
}
