/*
 * Marks a form node that can report whether it has been modified.
 */
package com.spire.pdf.packages;

public interface FormNode
{
    abstract boolean isModified();
}
