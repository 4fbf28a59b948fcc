package com.spire.pdf.packages;

/**
 * An entry that the settings registry makes ({@link SettingsRegistry#createEntry()}); its callers use
 * no member of it.
 */
public class SettingsEntry
{
}
