/*
 * Single-method contract that turns a TokenReader3 into a ClipPathRenderer.
 */
package com.spire.pdf.packages;

public interface Converter3 {
    ClipPathRenderer convert(TokenReader3 reader);
}
