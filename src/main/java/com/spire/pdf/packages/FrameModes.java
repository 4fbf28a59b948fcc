package com.spire.pdf.packages;

/**
 * Whether a paragraph's absolutely placed frame may be shared: SHARED lets paragraphs with the same
 * frame geometry reuse one frame element, UNSHARED gives the paragraph a frame of its own.
 */
public enum FrameModes {
    SHARED,
    UNSHARED
}
