package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class PairedBitSet extends Struct {
    // Properties
    /***********************************************************************************************
     * Returns the lower 32 bits of this PairedBitSet as an int.
     *
     * @return The bits of this PairedBitSet.
     ***********************************************************************************************
     */
    final int toInt() {
        return (int) (bits & 0xFFFFFFFFL);
    }

    /***********************************************************************************************
     * Assigns a value to our current PairedBitSet.
     ***********************************************************************************************
     */
    final void setBits(int value) {
        bits = value;
    }

    /***********************************************************************************************
     * Returns true if and only if the lower 16 bits of the index lie between 1 and 16.
     ***********************************************************************************************
     */
    static boolean isValidIndex(int index) {
        return (index & 0xFFFF) >= 1 && (index & 0xFFFF) <= 16;
    }

    /***********************************************************************************************
     * Sets the value of a determined bit-pair in a determined index. Calculates the value of the
     * corresponding index and set the proper value.
     ***********************************************************************************************
     */
    final void setFlag(int index, boolean value) {
        final int dIndex = ((index & 0xFFFF) - 1) * 2;

        if (value) {
            bits |= 0x3L << (dIndex & 0x1F) & 0xFFFFFFFFL;
        } else {
            bits &= ~(1 << dIndex);
            bits |= 0x2L << (dIndex & 0x1F) & 0xFFFFFFFFL;
        }
    }

    final void clear() {
        bits = 0;
    }

    final boolean hasHighFlag(int index) {
        return (0 != (bits & 0xFFFFFFFFL & (0x2 << (((index & 0xFFFF) - 1) * 2))));
    }

    final boolean hasLowFlag(int index) {
        return (0 != (bits & 0xFFFFFFFFL & (0x1 << (((index & 0xFFFF) - 1) * 2))));
    }

    final TypedValue getState(int index) {
        int dIndex = (((index & 0xFFFF) - 1) * 2);
        if ((bits & 0xFFFFFFFFL & (0x2 << dIndex)) != 0) {
            return new TypedValue(0 != (bits & 0xFFFFFFFFL & (0x1 << dIndex)));
        } else {
            return TypedValue.defaultValue;
        }
    }

    final void setState(int index, TypedValue value) {
        if (value.isBoolean()) {
            setFlag(index, value.hasValue());
        }
    }

    final void intersectWith(PairedBitSet other) {
        bits = (bits & 0xFFFFFFFFL & ~((other.bits & 0xFFFFFFFFL & ~0x55555555L) >> 1)) | (other.bits
                & 0xFFFFFFFFL);
    }

    // Default values
    static PairedBitSet Zero;
    static PairedBitSet Pattern;

    /***********************************************************************************************
     * Initializes the static constants Zero and Pattern.
     ***********************************************************************************************
     */
    static {
        Zero = new PairedBitSet();
        Pattern = new PairedBitSet();

        Zero = new PairedBitSet(0);
        Pattern = new PairedBitSet(0x55555555);
    }

    // Constructors
    /***********************************************************************************************
     * Initializes a new instance of the PairedBitSet class set to zero value.
     ***********************************************************************************************
     */
    public PairedBitSet() {
    }

    PairedBitSet(long bits) {
        this.bits = bits;
    }

    // Cloning (copying the object and its flags)
    /***********************************************************************************************
     * Copies the value of the current object to the object that we pass over the parameter.
     * (cloning it)
     *
     * @param pairedBitSet
     *            The PairedBitSet that receives the bits of this one.
     ***********************************************************************************************
     */
    public void copyTo(PairedBitSet pairedBitSet) {
        pairedBitSet.bits = bits;
    }

    /***********************************************************************************************
     * Returns a value type copy of the current object
     *
     * @return A new PairedBitSet value.
     ***********************************************************************************************
     */
    public PairedBitSet copy() {
        PairedBitSet result = new PairedBitSet();
        copyTo(result);
        return result;
    }

    /***********************************************************************************************
     * Returns a value type copy of the current object
     *
     * @return Object A new PairedBitSet value.
     ***********************************************************************************************
     */
    @Override
    public Object clone() {
        return copy();
    }

    // Verifiers
    /***********************************************************************************************
     * Compares the bit sequence value of this PairedBitSet to the given one.
     *
     * @param otherPairedBitSet
     *            A PairedBitSet object to compare with this
     * @return A boolean indicating whether the contents of this (PairedBitSet) are the same as the
     *         content in the other.
     ***********************************************************************************************
     */
    private boolean hasSameBits(PairedBitSet otherPairedBitSet) {
        return otherPairedBitSet.bits == bits;
    }

    /***********************************************************************************************
     * Returns a hash code computed from the bits of the current object.
     *
     * @return An integer hash code for the current object.
     ***********************************************************************************************
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (bits ^ (bits >>> 32));
        return result;
    }

    /***********************************************************************************************
     * Evaluates whether a object is equal to the current object.
     *
     * @param obj
     *            - Object to compare to this object.
     *
     * @return boolean indicating if the paramater has the same contents as the current object.
     ***********************************************************************************************
     */
    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectEquality.referenceEquals(null, obj))
            return false;
        if (ObjectEquality.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof PairedBitSet))
            return false;
        return hasSameBits((PairedBitSet) obj);
    }

    // FIELDS
    long bits;

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dest) {
        copyTo((PairedBitSet) dest);
    }
};
