package com.spire.pdf.packages;

/**
 * One half of a Cramer-Shoup key pair, over its group.
 */
public class KeyParameters5 extends ContextBase {
    private final CramerShoupParameters parameters;

    public KeyParameters5(boolean isPrivate, CramerShoupParameters parameters) {
        super(isPrivate);
        // The parameters are not checked and may be null.
        this.parameters = parameters;
    }

    public CramerShoupParameters getParameters() {
        return parameters;
    }
}
