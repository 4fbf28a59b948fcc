package com.spire.pdf.packages;

/**
 * What a style rule collection finds for a selector: the rule written for that selector, or none.
 */
public class SelectorResult {
    private final SelectorHolder holder;

    public SelectorResult(SelectorHolder holder) {
        this.holder = holder;
    }

    /**
     * True only when a rule was found, i.e. the holder is not null.
     */
    public boolean isFound() {
        return this.holder != null;
    }

    /** The rule found, or null. */
    public SelectorHolder getHolder() {
        return this.holder;
    }
}
