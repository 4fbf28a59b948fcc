package com.spire.pdf.packages;

public interface Quantity {
    void accept(Visitor visitor);

    Pair transform(Pair value);
}
