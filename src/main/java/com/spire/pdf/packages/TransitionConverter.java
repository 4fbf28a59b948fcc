package com.spire.pdf.packages;

/**
 * Reads and writes a transition value (Transition) as the CSS text it is kept as.
 */
public class TransitionConverter extends TextValueConverter<Transition> {
    public TransitionConverter() {
        // The text is kept as it is and wrapped by Transition.of.
        super(Transition::of);
    }
}
