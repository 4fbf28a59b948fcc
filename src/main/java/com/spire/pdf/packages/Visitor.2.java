package com.spire.pdf.packages;

public interface Visitor {
    void accept(Object value, String label);
}
