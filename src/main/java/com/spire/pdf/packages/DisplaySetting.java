package com.spire.pdf.packages;

/**
 * How one of a viewer's panes is shown; callers so far only ever use the default.
 */
public enum DisplaySetting {
    /**
     * The sole value, so every pane gets the same setting.
     */
    DEFAULT
}
