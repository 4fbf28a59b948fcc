/*
 * Value object made of a short code, a string label and an int number. Copies transfer all three
 * fields, and equality and hashing use all three.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class ShortStringIntStruct extends Struct {
    public ShortStringIntStruct() {
    }

    ShortStringIntStruct(short code, String label, int number) {
        this.code = code;
        this.label = label;
        this.number = number;
    }

    public void copyTo(ShortStringIntStruct target) {
        target.code = this.code;
        // The label string is shared by reference; Java strings are immutable, so the copy cannot
        // be changed through it.
        target.label = this.label;
        target.number = this.number;
    }

    public ShortStringIntStruct copy() {
        ShortStringIntStruct target = new ShortStringIntStruct();
        copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isEqualTo(ShortStringIntStruct object) {
        if (object.code != this.code) {
            return false;
        }
        if (!ObjectEquality.areEqual(object.label, this.label)) {
            return false;
        }
        if (object.number != this.number) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each field is folded in with factor 31: code 2, a null label and number 3 give 33, then
        // 33 * 31 = 1023, then 1023 * 31 + 3 = 31716.
        result = prime * result + code;
        result = prime * result + ((label == null) ? 0 : label.hashCode());
        result = prime * result + number;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // This only has effect with assertions enabled; without them, a null argument returns
        // false below.
        assert obj != null;

        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ShortStringIntStruct)) {
            return false;
        }
        return this.isEqualTo((ShortStringIntStruct) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when target is not a ShortStringIntStruct.
        this.copyTo((ShortStringIntStruct) target);
    }

    short code;
    String label;
    int number;
}
