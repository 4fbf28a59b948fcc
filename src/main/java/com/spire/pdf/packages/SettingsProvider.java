package com.spire.pdf.packages;

import java.util.Map;

public class SettingsProvider implements SettingsSource {
    private final SettingsData settings;

    public SettingsProvider(SettingsData settings) {
        this.settings = settings;
    }

    @Override
    public SettingsData getSettings(Map map) {
        return this.settings;
    }
}
