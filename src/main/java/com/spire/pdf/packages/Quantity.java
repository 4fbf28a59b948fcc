/*
 * Interface for a value that accepts a Visitor and maps one PointPair to another.
 */
package com.spire.pdf.packages;

public interface Quantity {
    void accept(Visitor visitor);

    PointPair transform(PointPair value);
}
