/*
 * Factory interface whose one method, createReader, supplies an ElementContext.
 */
package com.spire.pdf.packages;

public interface ReaderFactory {

    ElementContext createReader();
}
