package com.spire.pdf.packages;

import java.util.Map;

/** Gives the settings that apply for a set of named values. */
public interface SettingsSource {
    SettingsData getSettings(Map map);
}
