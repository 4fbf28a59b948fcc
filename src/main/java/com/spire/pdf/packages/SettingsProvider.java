/*
 * Wraps one EntryMap and returns that same instance from getSettings, whatever map is passed.
 */
package com.spire.pdf.packages;

import java.util.Map;

public class SettingsProvider implements SettingsSource {
    private final EntryMap settings;

    public SettingsProvider(EntryMap settings) {
        this.settings = settings;
    }

    @Override
    public EntryMap getSettings(Map map) {
        return this.settings;
    }
}
