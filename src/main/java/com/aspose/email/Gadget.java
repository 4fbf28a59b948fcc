/*
 * Holds the settings of a calendar event's gadget in plain fields, with getter and setter pairs
 * that store values unchecked, so strings start null and width and height start at 0. The
 * preferences dictionary is made once with the object and has no setter, so callers change
 * preferences by editing the returned dictionary in place.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 * The gadget of a calendar event: a small web application shown with it.
 */
class Gadget
{
    private String title;
    private String type;
    private String link;
    private String iconLink;
    private int width;
    private int height;
    private String display;
    /**
     * Final and shared: getPreferences hands out this same instance, so its entries belong to the
     * gadget.
     */
    private final Dictionary<String, String> preferences = new Dictionary<String, String>();

    final String getTitle()
    {
        return this.title;
    }

    final void setTitle(String value)
    {
        this.title = value;
    }

    // the media type of the gadget
    final String getType()
    {
        return this.type;
    }

    final void setType(String value)
    {
        this.type = value;
    }

    final String getLink()
    {
        return this.link;
    }

    final void setLink(String value)
    {
        this.link = value;
    }

    final String getIconLink()
    {
        return this.iconLink;
    }

    final void setIconLink(String value)
    {
        this.iconLink = value;
    }

    final int getWidth()
    {
        return this.width;
    }

    final void setWidth(int value)
    {
        this.width = value;
    }

    final int getHeight()
    {
        return this.height;
    }

    final void setHeight(int value)
    {
        this.height = value;
    }

    // how the gadget is shown: "icon" or "chip"
    final String getDisplay()
    {
        return this.display;
    }

    final void setDisplay(String value)
    {
        this.display = value;
    }

    final Dictionary<String, String> getPreferences()
    {
        return this.preferences;
    }
}
