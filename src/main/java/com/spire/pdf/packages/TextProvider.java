/*
 * Contract for any object that can supply its text as a string.
 */
package com.spire.pdf.packages;

public interface TextProvider
{
    String getText();
}
