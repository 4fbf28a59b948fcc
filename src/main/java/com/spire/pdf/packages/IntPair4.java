package com.spire.pdf.packages;

/**
 * Represents two <code>int</code> values.
 *
 */
public class IntPair4  extends AbstractNumeric<IntPair4> {
    private int first;
    private int second;

    public int getFirst() {
        return this.first;
    }

    /**
     * Indicates whether the current object is equal to another object of the same type.
     *
     * @exception AssertionError IntPairVal is null;
     */
    public boolean equals(Object IntPairVal) {
        assert IntPairVal != null;
        if (ObjectUtils.referenceEquals(null, IntPairVal))
            return false;
        if (ObjectUtils.referenceEquals(this, IntPairVal))
            return true;
        if (!(IntPairVal instanceof IntPair4))
            return false;
        return this.sameValues((IntPair4) IntPairVal);
    }

    @Override
    public IntPair4 Clone() {
        IntPair4 copy = new IntPair4();
        CloneTo(copy);
        return copy;
    }

    public IntPair4() {
    }


    /**
     * Returns a value that indicates whether two {@link IntPair4} objects have the same value.
     */
    public static boolean areEqual(IntPair4 IntPairVal1, IntPair4 IntPairVal2) {
        return IntPairVal1.equals(IntPairVal2);
    }
    @Override
    public void CloneTo(IntPair4 obj) {
        obj.first = this.first;
        obj.second = this.second;
    }

    /**
     * @return Pair's second value
     */
    public int getSecond() {
        return this.second;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    public void setSecond(int value) {
        this.second = value;
    }

    public IntPair4(int newFirst, int newSecond) {
        this.first = newFirst;
        this.second = newSecond;
    }

    private boolean sameValues(IntPair4 IntPairVal) {
        if (IntPairVal.first == this.first &&
                IntPairVal.second == this.second)
            return true;
        else
            return false;
    }
    /**
     * Sets the value of pair's first number.
     *
     * @param value New value of pair's first number.
     */
    public void setFirst(int value) {
        this.first = value;
    }
    @Override
    public int hashCode() {
        return 31 * this.first + this.second;
    }

}
