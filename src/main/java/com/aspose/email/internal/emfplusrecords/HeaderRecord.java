package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.emfplusobjects.GraphicsVersion;

/**
 * The first record of an EMF+ stream: the graphics version, the EMF+ flags and the resolution.
 */
public class HeaderRecord extends EmfPlusRecord
{
    private GraphicsVersion version;
    // the EMF+ flags of the data, bit 0 set for a video display
    private int emfPlusFlags;
    /**
     * The resolution given in the header, one value for each axis, kept as read.
     */
    private int dpiX;
    private int dpiY;

    /**
     * The version starts at null and the flags and resolutions at 0 until set.
     */
    public HeaderRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public GraphicsVersion getVersion()
    {
        return version;
    }

    public void setVersion(GraphicsVersion value)
    {
        version = value;
    }

    public int getEmfPlusFlags()
    {
        return emfPlusFlags;
    }

    public void setEmfPlusFlags(int value)
    {
        emfPlusFlags = value;
    }

    public int getDpiX()
    {
        return dpiX;
    }

    public void setDpiX(int value)
    {
        dpiX = value;
    }

    public int getDpiY()
    {
        return dpiY;
    }

    public void setDpiY(int value)
    {
        dpiY = value;
    }

    /**
     * Sets the EMF+ flags of the header data (not the record flags).
     */
    public void setFlags(int value)
    {
        // Changes only emfPlusFlags; the record flags read through getFlags are left as they are.
        setEmfPlusFlags(value);
    }
}
