/*
 * Packs a 5-bit type code and a 27-bit payload into one long, so a whole typed measurement can be
 * copied, compared or hashed as a single number. The constructors, fromInt, setScaled and the pack
 * helpers build that word, each choosing a type code and scaling the input into the payload. The
 * accessors mask the word back apart and divide by the matching factor. Equality, hashing and
 * copying all work on the raw word. Two small threshold tables turn character counts and heights
 * into 1-based indexes.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.BooleanHelper;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.NumberParser;
import com.aspose.email.internal.numerics.ObjectExt;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Struct;

class TypedValue extends Struct {
    // upper 5 bits of the low 32 hold the type code, lower 27 bits the payload
    private long bits;

    /**
     * All bits are zero, so the type is 0 (isNil) and the payload is 0.
     */
    static final TypedValue defaultValue = new TypedValue();

    /**
     * Type code 2 with payload 1; falseValue below has payload 0, and toString tells them apart
     * through hasValue.
     */
    static final TypedValue trueValue = new TypedValue(true);

    static final TypedValue falseValue = new TypedValue(false);

    /**
     * Read by lookupWidth, which clamps its argument to 1..7, so the table must keep exactly seven
     * entries.
     */
    static final int[] columnWidths = {151, 200, 240, 271, 360, 480, 720};

    /**
     * Thresholds for findHeightIndex; they must stay in ascending order because that method
     * returns at the first entry greater than its input.
     */
    static final int[] rowHeights = {160, 220, 260, 320, 420, 620};

    public TypedValue() {
    }

    TypedValue(boolean val) {
        this.bits = packBoolean(val);
    }

    /**
     * The unit byte becomes the type code directly, and count is masked to its low 27 bits.
     */
    TypedValue(byte unit, int count) {
        this.bits = packTyped(unit, count);
    }

    /**
     * Any unit outside 0..12 makes packScaledInt return 0, which leaves the value nil.
     */
    TypedValue(short unit, int count) {
        this.bits = packScaledInt(unit, count);
    }

    /**
     * Only the low 27 bits of the colour's numeric value survive packing; toUnit later rebuilds a
     * ColorValue from them.
     */
    TypedValue(ColorValue color) {
        this.bits = packUnit(color.copy());
    }

    /**
     * Negative input is masked to 27 bits and does not read back as negative: -1 is stored as
     * 0x07FFFFFF and getIntValue returns 134217727.
     */
    static TypedValue fromInt(int absoluteTwips) {
        TypedValue tempVar = new TypedValue();
        tempVar.bits = typeBits((byte) 5) & 0xFFFFFFFFL
                | (absoluteTwips & 0x07FFFFFF) & 0xFFFFFFFFL;
        return tempVar;
    }

    /**
     * Replaces the whole word, type code included, so the previous type is lost.
     */
    final void setScaled(short unit, float value) {
        this.bits = packScaled(unit, value);
    }

    private static long packBoolean(boolean val) {
        return typeBits((byte) 2) & 0xFFFFFFFFL | (val ? 1L : 0L);
    }

    private static long packTyped(byte unit, int count) {
        return (long)unit << 27 | count & 0x07FFFFFF;
    }

    /**
     * Each unit selects a type code and a factor; the product is truncated toward zero and then
     * masked to 27 bits. Example: unit 4 with 0.5 gives 5760 under type 10, and getPointsFloat
     * turns that back into 0.5. Units 0–6 all share type 10, so the unit they were written with
     * cannot be recovered from the word. An unknown unit returns 0, a nil value.
     */
    private static long packScaled(short unit, float value) {
        switch (unit) {
        case 0:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) value & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 1:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 8) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 2:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 160) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 3:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 1920) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 4:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 11520) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 5:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 4535.433F) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 6:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 453.5433F) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 7:
            return (typeBits((byte) 15) & 0xFFFFFFFFL) | ((long) (value) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 8:
            return (typeBits((byte) 12) & 0xFFFFFFFFL) | ((long) (value * 96) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 9:
            return (typeBits((byte) 13) & 0xFFFFFFFFL) | ((long) (value * 160) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 10:
            return (typeBits((byte) 14) & 0xFFFFFFFFL) | ((long) (value * 160) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 11:
            return (typeBits((byte) 16) & 0xFFFFFFFFL) | ((int) (value) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 12:
            return (typeBits((byte) 9) & 0xFFFFFFFFL) | ((long) (value) & 0x07FFFFFF) & 0xFFFFFFFFL;
        default:
            return 0;
        }
    }

    /**
     * Mirrors packScaled with int arithmetic, so units 5 and 6 use the whole factors 4535 and 453.
     * For value 10 under unit 5 this gives 45350, while the float version gives 45354. The
     * multiplication happens in int, so it can overflow before the 27-bit mask is applied.
     */
    private static long packScaledInt(short unit, int value) {
        switch (unit) {
        case 0:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) value & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 1:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 8) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 2:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 160) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 3:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 1920) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 4:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 11520) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 5:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 4535) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 6:
            return (typeBits((byte) 10) & 0xFFFFFFFFL) | ((long) (value * 453) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 7:
            return (typeBits((byte) 15) & 0xFFFFFFFFL) | ((long) (value) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 8:
            return (typeBits((byte) 12) & 0xFFFFFFFFL) | ((long) (value * 96) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 9:
            return (typeBits((byte) 13) & 0xFFFFFFFFL) | ((long) (value * 160) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 10:
            return (typeBits((byte) 14) & 0xFFFFFFFFL) | ((long) (value * 160) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 11:
            return (typeBits((byte) 16) & 0xFFFFFFFFL) | ((long) (value) & 0x07FFFFFF) & 0xFFFFFFFFL;
        case 12:
            return (typeBits((byte) 9) & 0xFFFFFFFFL) | ((long) (value) & 0x07FFFFFF) & 0xFFFFFFFFL;
        default:
            return 0;
        }
    }

    /**
     * Because & binds tighter than |, the 27-bit mask applies only to the colour value and not to
     * the type bits.
     */
    private static long packUnit(ColorValue value) {
        return (typeBits((byte) 6) & 0xFFFFFFFFL) | (value.getValue() & 0xFFFFFFFFL) & 0x07FFFFFF;
    }

    /**
     * Keeps bits 27–31 in place, so the result compares directly with typeBits(code).
     */
    final long getTypeBits() {
        return (bits & 0xFFFFFFFFL) & 0xF8000000L;
    }

    /**
     * Example: code 10 gives 0x50000000.
     */
    static long typeBits(byte code) {
        return (long)code << 27;
    }

    final byte getTypeCode()
    {
        // The int mask 0xF8000000 is negative, so widening it to long sign-extends; after the
        // 32-bit mask on bits, only bits 27–31 remain.
        long tempVar = (long)(~0x07FFFFFF & 0xFFFFFFFF);
        return (byte) (((bits & 0xFFFFFFFFL) & tempVar) >> 27);
    }

    /**
     * After the shifts, a long holding only the 27 payload bits is cast to int, so the result
     * always lies in 0..134217727 and is never negative.
     */
    final int getIntValue()
    {
        return (int) ((((bits & 0xFFFFFFFFL) & 0x07FFFFFFL) << 5 & 0xFFFFFFFFL) >> 5);
    }

    final long getRawValue()
    {
        return (bits & 0xFFFFFFFFL) & 0x07FFFFFF;
    }

    /**
     * Tests the type only; a nil value may still carry a nonzero payload.
     */
    final boolean isNil()
    {
        return getTypeBits() == typeBits((byte) 0);
    }

    final boolean isBoolean()
    {
        return getTypeBits() == typeBits((byte) 2);
    }

    final boolean isComponent()
    {
        return getTypeBits() == typeBits((byte) 3);
    }

    /**
     * True for type codes 3 and 4.
     */
    final boolean isTextual()
    {
        if (!isComponent()) {
            return isComplex();
        } else {
            return true;
        }
    }

    final boolean isComplex()
    {
        return getTypeBits() == typeBits((byte) 4);
    }

    final boolean isUnit() {
        return getTypeBits() == typeBits((byte) 6);
    }

    final boolean isPercent()
    {
        return getTypeBits() == typeBits((byte) 9);
    }

    final boolean isPoints() {
        return getTypeBits() == typeBits((byte) 10);
    }

    final boolean isEighths() {
        return getTypeBits() == typeBits((byte) 12);
    }

    final boolean isLines() {
        return getTypeBits() == typeBits((byte) 15);
    }

    final boolean isUnits() {
        return getTypeBits() == typeBits((byte) 16);
    }

    /**
     * True for type codes 10, 11 and 12.
     */
    final boolean isLengthLike() {
        if (getTypeBits() == typeBits((byte) 10)
                || getTypeBits() == typeBits((byte) 11)) {
            return true;
        } else {
            return getTypeBits() == typeBits((byte) 12);
        }
    }

    final int getQuantity()
    {
        return getIntValue();
    }

    final int getCount()
    {
        return getIntValue();
    }

    /**
     * For booleans this is the stored flag: payload 1 means true.
     */
    final boolean hasValue()
    {
        return (getRawValue() & 0xFFFFFFFFL) != 0;
    }

    final int getUnsignedValue()
    {
        return (int) (getRawValue() & 0xFFFFFFFFL);
    }

  /**
   * 获取 {@link ColorValue} 实例。
   */
    final ColorValue toUnit() {
        return new ColorValue(getRawValue());
    }

    /**
     * Example: unit 12 in packScaled stores 5000 unscaled under type 9, which reads back here as
     * 0.5.
     */
    final float getPercentFloat()
    {
        return getIntValue() / 10000.0f;
    }

    final int getTwips()
    {
        return getIntValue();
    }

    final float getFloatValue()
    {
        return getIntValue() / 10000.0f;
    }

    final int getCharCount()
    {
        return getIntValue();
    }

    final int getRowCount()
    {
        return getIntValue();
    }

    final int getColumnCount()
    {
        return getIntValue();
    }

    final int getIndent()
    {
        return getIntValue();
    }

    final int getSpacing()
    {
        return getIntValue();
    }

    /**
     * Integer division truncates: a payload of 15 gives 1.
     */
    final int getEighthsInt()
    {
        return getIntValue() / 8;
    }

    final float getLinesFloat()
    {
        return getIntValue() / 160.0f;
    }

    final int getLinesInt()
    {
        return getIntValue() / 160;
    }

    final float getPointsFloat()
    {
        return getIntValue() / 11520.0f;
    }

    final float getMillimetersFloat()
    {
        return getIntValue() / 453.5433f;
    }

    final int getOrdinal()
    {
        return getIntValue();
    }

    /**
     * Divides by 8, multiplies by about 1/1440, then by 96. Example: a payload of 11520 gives
     * 1440, then 1.0, then 96.0.
     */
    final float getPixelsFloat()
    {
        return (float)(getIntValue() / 8.0f * 0.000694444444444444444444444444444 * 96);
    }

    final int getPixelsInt()
    {
        // The cast truncates the same product toward zero.
        return (int)(getIntValue() / 8.0f * 0.000694444444444444444444444444444 * 96);
    }

    final float getCharsFloat()
    {
        return getIntValue() / 160.0f;
    }

    final float getLinesRatio()
    {
        return getIntValue() / 160.0f;
    }

    final int getSequence()
    {
        return getIntValue();
    }

    /**
     * Out-of-range counts clamp to the ends of the table: 0 or a negative count gives 151, and 9
     * gives 720.
     */
    static int lookupWidth(int charCountInt) {
        int idx = IntMath.max(1, IntMath.min(7, charCountInt));
        return columnWidths[idx - 1];
    }

    /**
     * Returns the 1-based position of the first threshold greater than the height, always in 1..7.
     * Example: 200 gives 2 because 200 < 220, and 620 gives 7 because no entry exceeds it.
     */
    static int findHeightIndex(int heightTwips) {
        for (int i = 0; i < rowHeights.length; i++) {
            if (heightTwips < rowHeights[i]) {
                return i + 1;
            }
        }
        return rowHeights.length + 1;
    }

    @Override
    public String toString() {
        // Dispatches on the decoded type code; codes above 20 fall to the default. Codes 10 and 11
        // print the same payload three times, each with a different divisor.
        switch (getTypeCode()) {
        case 0:
            return zbit.a(new byte[]{});
        case 1:
            return zbit.a(new byte[]{});
        case 2:
            return BooleanHelper.format(hasValue());
        case 3:
            return StringHelper.concat(new String[]{zbit.a(new byte[]{}),
                    IntegerHelper.formatInt32(getQuantity())});
        case 4:
            return StringHelper.concat(new String[]{zbit.a(new byte[]{}),
                    IntegerHelper.formatInt32(getCount())});
        case 5:
            return StringHelper.concat(new String[]{zbit.a(new byte[]{}),
                    IntegerHelper.formatInt32(getUnsignedValue())});
        case 6:
            return StringHelper.concat(new String[]{zbit.a(new byte[]{}), toUnit().toString()});
        case 7:
            return StringHelper.concat(new String[]{IntegerHelper.formatInt32(getCharCount()),
                    zbit.a(new byte[]{})});
        case 8:
            return StringHelper.concat(new String[]{NumberParser.format(getFloatValue()),
                    zbit.a(new byte[]{})});
        case 9:
            return StringHelper.concat(new String[]{NumberParser.format(getPercentFloat()), "%"});
        case 10:
            return StringHelper.concat(new String[]{NumberParser.format(getLinesFloat()), zbit.a(new byte[]{}),
                    NumberParser.format(getPointsFloat()), zbit.a(new byte[]{}),
                    NumberParser.format(getMillimetersFloat()), zbit.a(new byte[]{})});
        case 11:
            return StringHelper.concat(new String[]{NumberParser.format(getLinesFloat()), zbit.a(new byte[]{}),
                    NumberParser.format(getPointsFloat()), zbit.a(new byte[]{}),
                    NumberParser.format(getMillimetersFloat()), zbit.a(new byte[]{})});
        case 12:
            return StringHelper.concat(new String[]{NumberParser.format(getPixelsFloat()), ""});
        case 13:
            return StringHelper.concat(new String[]{NumberParser.format(getCharsFloat()), ""});
        case 14:
            return StringHelper.concat(new String[]{NumberParser.format(getLinesRatio()), ""});
        case 15:
            return StringHelper.concat(new String[]{});
        case 16:
            return StringHelper.concat(new String[]{});
        case 17:
            return StringHelper.concat(new String[]{IntegerHelper.formatInt32(getCharCount()),
                    "*"});
        case 18:
            return StringHelper.concat(new String[]{IntegerHelper.formatInt32(getRowCount()),
                    ""});
        case 19:
            return StringHelper.concat(new String[]{IntegerHelper.formatInt32(getColumnCount()),
                    zbit.a(new byte[]{})});
        case 20:
            return StringHelper.concat(new String[]{IntegerHelper.formatInt32(getIndent()),
                    zbit.a(new byte[]{})});
        default:
            return zbit.a(new byte[]{});
        }
    }

    /**
     * Compares the full long, high 32 bits included, so matching type and payload are not enough
     * if the high bits differ.
     */
    private boolean valueEquals(TypedValue other) {
        return other.bits == bits;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the high half of the word into the low half so that every bit affects the hash.
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Takes effect only with assertions enabled; otherwise null is rejected by the next check.
        assert obj != null;
        if (ObjectExt.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExt.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof TypedValue))
            return false;
        return valueEquals(obj instanceof TypedValue ? (TypedValue) obj
                : (TypedValue) null);
    }

    /**
     * Overwrites the target's whole word, type and payload together.
     */
    public void copyTo(TypedValue target) {
        target.bits = this.bits;
    }

    public TypedValue copy() {
        TypedValue t = new TypedValue();
        this.copyTo(t);
        return t;
    }

    // the copy its callers take before handing a value on (the other structs' duplicate)
    public TypedValue duplicate() {
        return copy();
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((TypedValue) target);
    }

    static {
        // The registered factory creates a nil value with every bit zero.
        com.aspose.email.internal.runtime.ArrayHelper.register(TypedValue.class,
                new com.aspose.email.internal.factories.Factory() {
                  public Object newInstance() {
                    return create();
                  }

                    public TypedValue create() {
                        return new TypedValue();
                    }
                });
    }
}
