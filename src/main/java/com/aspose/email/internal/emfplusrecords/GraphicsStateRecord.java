/*
 * Carries the terminal-server graphics state on top of a header copied from a record read earlier.
 * The copy constructor takes over the type, flags, sizes and shared context. Every field below
 * starts at 0 or null and is filled by its own setter. Whether a palette exists is worked out from
 * the header's data size, not from the optionalData field, so hasOptionalData gives an answer even
 * before setOptionalData runs.
 */
package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.emfdata.Region;
import com.aspose.email.internal.emfdata.Transform;

/**
 * A record holding the graphics state of a terminal server: modes, rendering origin, world transform and
 * an optional palette.
 */
public class GraphicsStateRecord extends EmfPlusRecord
{
    /**
     * The mode and hint fields hold raw integer codes, stored without any check against a set of
     * allowed values.
     */
    private int antiAliasMode;
    private int textRenderingHint;
    private int compositingMode;
    private int compositingQuality;
    /**
     * The origin is kept as two separate ints, each set on its own.
     */
    private int renderingOriginX;
    private int renderingOriginY;
    private int textContrast;
    private int filterType;
    private int pixelOffsetMode;
    /**
     * Null until set; the getter hands back the same Transform object that was stored.
     */
    private Transform worldToDevice;
    // the palette, when the record has one
    private Region optionalData;

    public GraphicsStateRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public int getAntiAliasMode()
    {
        return antiAliasMode;
    }

    public void setAntiAliasMode(int value)
    {
        antiAliasMode = value;
    }

    public int getTextRenderingHint()
    {
        return textRenderingHint;
    }

    public void setTextRenderingHint(int value)
    {
        textRenderingHint = value;
    }

    public int getCompositingMode()
    {
        return compositingMode;
    }

    public void setCompositingMode(int value)
    {
        compositingMode = value;
    }

    public int getCompositingQuality()
    {
        return compositingQuality;
    }

    public void setCompositingQuality(int value)
    {
        compositingQuality = value;
    }

    public int getRenderingOriginX()
    {
        return renderingOriginX;
    }

    public void setRenderingOriginX(int value)
    {
        renderingOriginX = value;
    }

    public int getRenderingOriginY()
    {
        return renderingOriginY;
    }

    public void setRenderingOriginY(int value)
    {
        renderingOriginY = value;
    }

    public int getTextContrast()
    {
        return textContrast;
    }

    public void setTextContrast(int value)
    {
        textContrast = value;
    }

    public int getFilterType()
    {
        return filterType;
    }

    public void setFilterType(int value)
    {
        filterType = value;
    }

    public int getPixelOffsetMode()
    {
        return pixelOffsetMode;
    }

    public void setPixelOffsetMode(int value)
    {
        pixelOffsetMode = value;
    }

    public Transform getWorldToDevice()
    {
        return worldToDevice;
    }

    public void setWorldToDevice(Transform value)
    {
        worldToDevice = value;
    }

    public Region getOptionalData()
    {
        return optionalData;
    }

    public void setOptionalData(Region value)
    {
        optionalData = value;
    }

    // modes (4 bytes), rendering origin (4), text contrast (2), filter type and pixel offset mode (2),
    // world-to-device transform (24)
    private static final int FIXED_DATA_SIZE = 36;

    /**
     * True when a palette follows the fixed data of the record.
     */
    public boolean hasOptionalData()
    {
        // Compares against the 36 bytes of fixed data. A data size of 36 gives false, and 40 gives
        // true because 4 extra bytes follow the transform; any size above 36 counts, however small
        // the excess.
        return getDataSize() > FIXED_DATA_SIZE;
    }
}
