package com.aspose.email.internal.emfplusobjects;

/**
 * A brush object: version, brush type and the brush data.
 */
public class BrushObject extends EmfPlusObject
{
    private int version;
    // 0 solid color, 1 hatch, 2 texture, 3 path gradient, 4 linear gradient
    private int type;
    // the ARGB color (Integer), Stroke, TextureBrush, Brush or ImageObject, as the type says
    private Object data;

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int value)
    {
        version = value;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        type = value;
    }

    public Object getData()
    {
        return data;
    }

    /**
     * Nothing here checks that the data class matches the type; the caller must store the one that
     * goes with it.
     */
    public void setData(Object value)
    {
        data = value;
    }
}
