package com.spire.pdf.packages;

public interface FlagConverter {
    FlagValue toFlag(boolean isHeader);
}
