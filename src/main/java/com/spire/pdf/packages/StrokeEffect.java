/*
 * Declares a single abstract visit operation that subclasses implement against an EncoderStream.
 */
package com.spire.pdf.packages;

public abstract class StrokeEffect {
    public abstract void visit(EncoderStream canvas);
}
