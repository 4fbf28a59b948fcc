package com.spire.pdf.packages;

public interface SeekableRange {
    XmlElement getStart();
    XmlElement getEnd();
    XmlElement getCurrent();
    XmlElement getLast();
    long getOffset();
}
