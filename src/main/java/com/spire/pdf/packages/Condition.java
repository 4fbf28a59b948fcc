package com.spire.pdf.packages;

/**
 * A style-sheet selector condition: tells whether it holds for the element whose render state is
 * given. Conditions combine with {@link Filter#and} and {@link Filter#negate}.
 */
public interface Condition {
    /**
     * The context is the render state of the element being tested.
     */
    boolean matches(RenderStateHolder context);
}
