package com.spire.pdf.packages;

/**
 * What a text layout builds its lines into: the target of a {@link ProfileSource}, handed to each
 * {@link LineLayout}.
 */
public interface LinesBuilder {
}
