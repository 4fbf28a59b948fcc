package com.spire.pdf.packages;

/** The two ends a TransferDelegate runs between. */
public interface ControlNode {
}
