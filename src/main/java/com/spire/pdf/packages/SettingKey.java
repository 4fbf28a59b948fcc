package com.spire.pdf.packages;

/** The settings a settings reader looks up. */
public enum SettingKey {
    /**
     * The constants' ordinals follow this order, so add new keys only at the end.
     */
    TEXT_STYLE, COLOR, BLEND_MODE, LENGTH_FALLBACK, METRICS
}
