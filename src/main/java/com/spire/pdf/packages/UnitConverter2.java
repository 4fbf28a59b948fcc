/*
 * A renderer step that passes each layout node through GlowEffect.applyGlow with the inherited
 * services, reporting priority 5 and always enabled. The scale and target unit are stored and
 * returned by their accessors without processing.
 */
package com.spire.pdf.packages;

public class UnitConverter2 extends ImageRenderer
{
    private ColorStyle targetUnit;
    private double scale;
    
    public ColorStyle getTargetUnit() {
        return this.targetUnit;
    }
    
    /**
     * Uses Units.DEFAULT as the source units.
     */
    public UnitConverter2(final ResourceProvider3 services) {
        this(services, Units.DEFAULT);
    }
    
    /**
     * Any exception from applyGlow is printed, and the method then returns null, so callers must
     * handle a null node.
     */
    @Override
    public LayoutNode transform(final LayoutNode node) {
        LayoutNode applyGlow = null;
        try {
            applyGlow = GlowEffect.applyGlow(node, this, this.services);
        }
        catch (Exception ee) {
            ee.printStackTrace();
        }
        return applyGlow;
    }
    
    public void setScale(final double value) {
        this.scale = value;
    }
    
    @Override
    public int getPriority() {
        return 5;
    }
    
    @Override
    public boolean isEnabled() {
        return true;
    }
    
    public void setTargetUnit(final ColorStyle value) {
        this.targetUnit = value;
    }
    
    public double getScale3() {
        return this.scale;
    }
    
    public UnitConverter2(final ResourceProvider3 services, final Units sourceUnits) {
        super(services, sourceUnits);
    }
}
