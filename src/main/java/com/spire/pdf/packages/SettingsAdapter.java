/*
 * Exposes the graphics settings of the public RenderState under different names. The payload and
 * value accessors map to the soft mask, the wrapped accessors to the blend mode, and ratio to the
 * line width. Every call reads or writes state directly, so replacing or sharing the state object
 * changes what these accessors report.
 */
package com.spire.pdf.packages;

public class SettingsAdapter
{
    public RenderState state = new RenderState();

    /**
     * The value must be a SoftMask or null, otherwise the cast throws a ClassCastException.
     */
    public void setPayload(Object value)
    {
        this.state.setSoftMask((SoftMask)value);
    }

    public Object getValue()
    {
        return this.state.getSoftMask();
    }

    /**
     * Converts between ExportFormat and the blend mode through their shared numeric code, so both
     * types must define that code.
     */
    public void setWrapped(ExportFormat value)
    {
        this.state.setBlendMode(ExportFormat.fromCode(value.getCode()));
    }

    /**
     * Goes through the same code in the opposite direction, so a blend mode whose code has no
     * ExportFormat counterpart depends on fromCode.
     */
    public ExportFormat getWrapped()
    {
        return ExportFormat.fromCode(this.state.getBlendMode().getCode());
    }

    public void setClipping(boolean value)
    {
        this.state.setClipping(value);
    }

    public boolean isClipping()
    {
        return this.state.isClipping();
    }

    public void setStroking(boolean value)
    {
        this.state.setStroking(value);
    }

    public boolean isOverprint()
    {
        return this.state.isOverprint();
    }

    public void setRatio(float value)
    {
        this.state.setLineWidth(value);
    }

    public float getRatio()
    {
        return this.state.getLineWidth();
    }

    public void setIsolated(boolean value)
    {
        this.state.setIsolated(value);
    }

    public boolean isStroking()
    {
        return this.state.isStroking();
    }

    public void setStrokeEnabled(boolean value)
    {
        this.state.setStrokeEnabled(value);
    }

    public boolean isStrokeEnabled()
    {
        return this.state.isStrokeEnabled();
    }

    public boolean isIsolated()
    {
        return this.state.isIsolated();
    }

    public void setOverprint(boolean value)
    {
        this.state.setOverprint(value);
    }
}
