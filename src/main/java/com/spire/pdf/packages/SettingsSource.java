package com.spire.pdf.packages;

import java.util.Map;

/** Gives the settings that apply for a set of named values. */
public interface SettingsSource {
    /**
     * The map is raw, so the interface fixes neither key nor value types.
     */
    EntryMap getSettings(Map map);
}
