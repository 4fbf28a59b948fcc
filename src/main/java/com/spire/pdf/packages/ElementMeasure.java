package com.spire.pdf.packages;

/**
 * A length worked out for an element (the height its lines take, the space left after it).
 */
public interface ElementMeasure {
    /**
     * Each implementation picks one length for the element and returns it as a double.
     */
    double measure(ElementProvider element);
}
