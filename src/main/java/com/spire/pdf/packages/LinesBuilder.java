package com.spire.pdf.packages;

/**
 * What the lines of a text are built for (ProfileSource.getTarget): the kind of target decides
 * how a line is placed, see LayoutSpan.
 */
public interface LinesBuilder {
}
