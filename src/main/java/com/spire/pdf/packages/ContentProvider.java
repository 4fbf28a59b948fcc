/*
 * Sequence that also supplies a content Range through getContent.
 */
package com.spire.pdf.packages;

public interface ContentProvider extends Sequence
{
    Range getContent();
}
