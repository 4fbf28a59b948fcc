/*
 * Holds seven independent boolean values with value semantics. copy makes a new instance, and
 * copyTo writes all seven fields into an existing one. clone, Clone and CloneTo all go through
 * these two methods. equals compares the seven fields one by one.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class BooleanFlags extends Struct
{
    public BooleanFlags()
    {
    }

    public final boolean getFlag1()
    {
        return flag1;
    }

    public final void setFlag1(boolean value)
    {
        flag1 = value;
    }
    private boolean flag1;

    public final boolean getFlag2()
    {
        return flag2;
    }

    public final void setFlag2(boolean value)
    {
        flag2 = value;
    }
    private boolean flag2;

    public final boolean getFlag3()
    {
        return flag3;
    }

    public final void setFlag3(boolean value)
    {
        flag3 = value;
    }
    private boolean flag3;

    public final boolean getFlag4()
    {
        return flag4;
    }

    public final void setFlag4(boolean value)
    {
        flag4 = value;
    }
    private boolean flag4;

    public final boolean getFlag5()
    {
        return flag5;
    }

    public final void setFlag5(boolean value)
    {
        flag5 = value;
    }
    private boolean flag5;

    public final boolean getFlag6()
    {
        return flag6;
    }

    public final void setFlag6(boolean value)
    {
        flag6 = value;
    }
    private boolean flag6;

    public final boolean getFlag7()
    {
        return flag7;
    }

    public final void setFlag7(boolean value)
    {
        flag7 = value;
    }

    private boolean flag7;

    /**
     * Overwrites every flag of the target with this instance's values, so the target ends up equal
     * to this one. A null target throws NullPointerException when the first field is written.
     */
    public void copyTo(BooleanFlags memberwiseClone)
    {
        memberwiseClone.flag1 = this.flag1;
        memberwiseClone.flag2 = this.flag2;
        memberwiseClone.flag3 = this.flag3;
        memberwiseClone.flag4 = this.flag4;
        memberwiseClone.flag5 = this.flag5;
        memberwiseClone.flag6 = this.flag6;
        memberwiseClone.flag7 = this.flag7;
    }

    /**
     * Builds an empty instance, with all flags false, and fills it through copyTo, so copy and
     * CloneTo can never differ in which fields they transfer.
     */
    public BooleanFlags copy()
    {
        BooleanFlags memberwiseClone = new BooleanFlags();
        copyTo(memberwiseClone);
        return memberwiseClone;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * Field-by-field comparison. The caller must already have excluded null and other types.
     */
    private boolean isEqualTo(BooleanFlags other)
    {
        return other.flag1 == this.flag1 && other.flag2 == this.flag2 && other.flag3 == this.flag3 && other.flag4 == this.flag4
                && other.flag5 == this.flag5 && other.flag6 == this.flag6 && other.flag7 == this.flag7;
    }

    /**
     * Returns false for null, true for the same reference, false for any object that is not a
     * BooleanFlags, and otherwise the result of comparing all seven flags.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectEquality.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof BooleanFlags))
        {
            return false;
        }
        return isEqualTo((BooleanFlags) obj);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    /**
     * Casts dst, so passing anything other than a BooleanFlags throws ClassCastException before
     * any field is copied.
     */
    @Override
    public void CloneTo(Object dst)
    {
        copyTo((BooleanFlags) dst);
    }
}
