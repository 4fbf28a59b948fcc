package com.spire.pdf.packages;

/**
 * A reference, in a package template, to another spec by its target name.
 */
public class RefSpec {
    /**
     * Public and unchecked; it is null until assigned.
     */
    public String target;
}
