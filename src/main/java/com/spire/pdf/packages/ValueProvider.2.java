package com.spire.pdf.packages;

public interface ValueProvider {
    public Object getValue();
}
