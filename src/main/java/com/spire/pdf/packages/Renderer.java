/*
 * Renders a page segment through a CipherHandler, reports whether it is enabled, and returns a
 * TextState.
 */
package com.spire.pdf.packages;

public interface Renderer {
    void render(Rect pageSegment, TextState pageInfo, CipherHandler content);
    boolean isEnabled();
    TextState getResult();
}
