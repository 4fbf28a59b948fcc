/*
 * Abstract base that holds a name, a settable origin and a boolean flag that starts as true;
 * subclasses supply their bounds through getBounds.
 */
package com.spire.pdf.packages;

public abstract class spriNA extends sprlNA
{
    private String name;
    private static final boolean spr_________________________________3 = true;
    private boolean spr_________________________________4;
    public static final float spr_________________________________5 = 1.75F;
    private FloatPoint origin;

    public boolean spr_________________3() {
        return this.spr_________________________________4;
    }
    
    public abstract sprxAc getBounds();
    
    public void setOrigin(final FloatPoint value) {
        this.origin = value;
    }
    
    public String getName() {
        return this.name;
    }
    
    public FloatPoint getOrigin() {
        return this.origin;
    }
    
    public void spr_________________25(final boolean value) {
        this.spr_________________________________4 = value;
    }
    
    public spriNA(final FloatPoint origin, final String name) {
        this.spr_________________________________4 = true;
        // The origin is first set to zero and then replaced by the argument, so a null argument
        // leaves it null.
        this.origin = FloatPoint.zero();
        this.origin = origin;
        this.name = name;
    }
}
