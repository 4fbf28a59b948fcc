/*
 * Holds a single boolean enabled flag on top of SettingsBase2, false until setEnabled changes it.
 */
package com.spire.pdf.packages;

public class FlagHolder extends SettingsBase2
{
    public FlagHolder()
    {
    }

    
    public boolean getEnabled()
    {
        return enabled;
    }

    
    public void setEnabled( boolean value )
    {
        enabled = value;
    }

    private boolean enabled;

}
