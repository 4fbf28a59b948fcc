/*
 * Produces a Painter3 from the state of a TokenReader3; implementations define how.
 */
package com.spire.pdf.packages;

public interface ObjectConverter3 {
    Painter3 convert(TokenReader3 context) ;
}
