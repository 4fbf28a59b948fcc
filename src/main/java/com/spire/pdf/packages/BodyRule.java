package com.spire.pdf.packages;

/**
 * A compiled piece of a transform style sheet that can be run: an instruction, or the compiled content
 * of a template or an element (a sequence of instructions, literal text and literal elements).
 */
public abstract class BodyRule
{
    /** Runs this piece in the transform's running context, writing to the context's current output. */
    public abstract void evaluate(XsltContext context);
}
