package com.aspose.email;

import com.aspose.email.internal.casting.TypeCast;
import com.aspose.email.system.DateTime;

abstract class TimedValue {
    private DateTime time = new DateTime();

    public final DateTime getTime() {
        return time;
    }

    private final String format;

    protected TimedValue(DateTime time, String format) {
        time.CloneTo(this.time);
        this.format = format;
    }

    @Override
    public boolean equals(Object o) {
        return isSameTime(TypeCast.as(o, TimedValue.class));
    }

    @Override
    public int hashCode() {
        return format.hashCode();
    }

    public boolean isSameTime(TimedValue obj) {
        if (obj == null) {
            return false;
        }

        return (DateTime.op_Equality(obj.time, time));
    }

    @Override
    public String toString() {
        return time.toString(format);
    }
}
