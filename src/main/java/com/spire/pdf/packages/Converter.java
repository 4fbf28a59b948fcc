package com.spire.pdf.packages;

public interface Converter {
    PathPainter5 convert(DocumentReader reader);
}
