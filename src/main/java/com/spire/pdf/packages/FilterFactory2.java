package com.spire.pdf.packages;

public interface FilterFactory2 {
    ChildLink createFilter(OffsetStream stream, FilterConfig config, int horizontal, int vertical);
}
