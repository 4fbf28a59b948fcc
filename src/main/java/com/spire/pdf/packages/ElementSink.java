package com.spire.pdf.packages;

/**
 * A setting the options of a document written by StateMessages hand to its SequenceWriter
 * (RenderOptions.borderStyle, SequenceWriter.elementSink). Its users only keep it and hand it on
 * whole, so it holds no members.
 */
public class ElementSink
{
}
