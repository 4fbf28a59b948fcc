package com.spire.pdf.packages;

public abstract class spriNA extends sprlNA
{
    private String spr_________________2;
    private static final boolean spr_________________________________3 = true;
    private boolean spr_________________________________4;
    public static final float spr_________________________________5 = 1.75F;
    private FloatPoint spr_________________________________7;

    public boolean spr_________________3() {
        return this.spr_________________________________4;
    }
    
    public abstract sprxAc spr_________________8();
    
    public void spr_________________22(final FloatPoint value) {
        this.spr_________________________________7 = value;
    }
    
    public String spr_________________23() {
        return this.spr_________________2;
    }
    
    public FloatPoint spr_________________24() {
        return this.spr_________________________________7;
    }
    
    public void spr_________________25(final boolean value) {
        this.spr_________________________________4 = value;
    }
    
    public spriNA(final FloatPoint origin, final String name) {
        this.spr_________________________________4 = true;
        this.spr_________________________________7 = FloatPoint.zero();
        this.spr_________________________________7 = origin;
        this.spr_________________2 = name;
    }
}
