package com.spire.pdf.packages;

/**
 * How two compound selectors are joined: descendant (space), child (>), adjacent sibling (+),
 * general sibling (~).
 */
public enum Combinator {
    /**
     * CombinedSelector handles DESCENDANT through its default branches, not by name.
     */
    DESCENDANT, CHILD, ADJACENT_SIBLING, GENERAL_SIBLING
}
