package com.spire.pdf.packages;

/**
 * The output handler a compiled style sheet names for its transform (TransformEngine.getOutputHandler);
 * its callers read no member of it.
 */
public interface OutputHandler
{
}
