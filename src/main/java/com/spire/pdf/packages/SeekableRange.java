package com.spire.pdf.packages;

public interface SeekableRange {
    XmlElement getStart();
    XmlElement getEnd();
    XmlElement getFirstElement();
    XmlElement getLast();
    long getOffset();
}
