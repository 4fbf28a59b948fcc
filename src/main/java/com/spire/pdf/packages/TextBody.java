package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Text to lay out: its elements (paragraphs, ElementProvider items), each laid out as a block of
 * lines, in order.
 */
public interface TextBody {
    /**
     * Elements are laid out in list order, each as its own block of lines.
     */
    ArrayList getElements();
}
