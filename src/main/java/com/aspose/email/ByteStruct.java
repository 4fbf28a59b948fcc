/*
 * Holds a single byte as a value object: copies transfer the byte, and equality and the hash code
 * compare only that value.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class ByteStruct extends Struct {
    public ByteStruct() {
    }

    ByteStruct(byte value) {
        this.value = value;
    }

    public void copyTo(ByteStruct target) {
        target.value = this.value;
    }

    public ByteStruct copy() {
        ByteStruct target = new ByteStruct();
        copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isEqualTo(ByteStruct object) {
        if (object.value != this.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The byte is sign-extended into the sum, so value 5 gives 31 + 5 = 36 and value -1 gives
        // 31 - 1 = 30.
        result = prime * result + value;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // This only has effect with assertions enabled; without them, a null argument reaches the
        // check below and yields false.
        assert obj != null;

        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ByteStruct)) {
            return false;
        }
        return this.isEqualTo((ByteStruct) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when target is not a ByteStruct.
        this.copyTo((ByteStruct) target);
    }

    byte value;
}
