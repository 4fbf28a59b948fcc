/*
 * Holds a single Settings reference, null until setSettings stores one, and returns it unchanged.
 */
package com.aspose.email;

import com.aspose.email.internal.config.Settings;

class SettingsHolder
{
    private Settings settings;

    public void setSettings(Settings value)
    {
        this.settings = value;
    }
    
    public Settings getSettings()
    {
        return this.settings;
    }
    
}
