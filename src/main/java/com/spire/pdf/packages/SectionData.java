package com.spire.pdf.packages;

public interface SectionData {
}
