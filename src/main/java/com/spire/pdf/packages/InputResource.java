package com.spire.pdf.packages;

/**
 * Text that a CharStreamReader reads in place before going on with its own source (an entity's
 * replacement text): the text and the name of where it came from, for positions in errors.
 */
public interface InputResource
{
    String getText();

    /**
     * The name used for positions in errors about this text.
     */
    String getSourceName();
}
