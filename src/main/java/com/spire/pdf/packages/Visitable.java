package com.spire.pdf.packages;

/**
 * A node of the Word document model that a {@link Visitor} can walk.
 */
public interface Visitable {
    /**
     * Each node decides which visitor calls it makes and in what order.
     */
    void accept(Visitor visitor);
}
