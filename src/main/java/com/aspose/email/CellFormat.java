/*
 * Holds a cell format as an int type code paired with a TypedValue. Values passed in are copied
 * into the format's own TypedValue rather than stored by reference, so later changes to the
 * caller's object do not reach the format. Equality and hashing use both the type and the value. A
 * static block registers a factory with ArrayHelper that yields a new, empty CellFormat.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ConvertHelper;
import com.aspose.email.internal.numerics.ObjectExt;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Struct;

class CellFormat extends Struct {
    private int type;

    final int getType() {
        return this.type;
    }

    private TypedValue value;

    public CellFormat() {
      value = new TypedValue();
    }

    /**
     * The value is copied bit for bit into a fresh TypedValue, so the caller keeps sole ownership
     * of the argument.
     */
    CellFormat(int type, TypedValue value) {
        this.value = new TypedValue();
        this.type = type;
        value.copyTo(this.value);
    }

    /**
     * Only the type decides emptiness: a format with type 0 counts as empty even when its value
     * holds a nonzero payload.
     */
    final boolean isEmpty() {
        return type == 0;
    }

    /**
     * Returns the held instance, not a copy, so calling setScaled on the result changes this
     * format.
     */
    final TypedValue getValue() {
        return value;
    }

  // copies the given value into this format's value
  final void copyValueTo(TypedValue source) {
    source.copyTo(value);
  }

  final void setTypeAndValue(int newType, TypedValue newValue) {
    type = newType;
    newValue.copyTo(value);
  }

    @Override
    public String toString() {
        return StringHelper.concat(new String[]{ConvertHelper.format(type), zbit.a(new byte[]{}), value.toString()});
    }

    /**
     * Writes into the target's existing TypedValue, which every constructor creates, instead of
     * sharing this format's instance.
     */
    public void copyTo(CellFormat target) {
        target.type = this.type;
        this.value.copyTo(target.value);
    }

    public CellFormat copy() {
        CellFormat t = new CellFormat();
        this.copyTo(t);
        return t;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(CellFormat other) {
        return other.type == type && ObjectExt.valueEquals(other.value, value);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + type;
        result = 31 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The assert only runs when assertions are enabled; otherwise a null argument reaches the
        // check below and yields false.
        assert obj != null;
        if (ObjectExt.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExt.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof CellFormat))
            return false;
        return valueEquals(obj instanceof CellFormat ? (CellFormat) obj : (CellFormat) null);
    }

    static CellFormat defaultInstance = new CellFormat();

    static {
        defaultInstance = new CellFormat();

        // The factory is keyed by this class and creates a default format with type 0 and an
        // all-zero value.
        com.aspose.email.internal.runtime.ArrayHelper.register(CellFormat.class,
                new com.aspose.email.internal.factories.Factory() {
                  public Object newInstance() {
                    return create();
                  }

                    public CellFormat create() {
                        return new CellFormat();
                    }
                });
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((CellFormat) target);
    }

}
