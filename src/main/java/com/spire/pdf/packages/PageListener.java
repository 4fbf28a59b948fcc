package com.spire.pdf.packages;

/**
 * Listens to a layout context's page events (the page changed, the layout became dirty).
 */
public abstract class PageListener {
    /**
     * Called for each page event; the raiser decides what source and params hold.
     */
    public abstract void notify(Object source, LayoutParams params);
}
