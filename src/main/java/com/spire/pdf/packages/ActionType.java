package com.spire.pdf.packages;

/** What an {@link EventRecord} holds: a line of text or a script value. */
public enum ActionType {
    /**
     * Declaration order fixes the ordinals: TEXT is 0 and SCRIPT is 1.
     */
    TEXT,
    SCRIPT
}
