/*
 * Holds five public int fields as a mutable value struct. All copying goes through copyTo, which
 * copy, clone, Clone and CloneTo reuse, so a new field is duplicated only if copyTo copies it.
 * Equality compares all five fields through fieldsEqual.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class IntQuintet extends Struct {

    public IntQuintet() {
    }

    public IntQuintet(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public int first;

    public int second;

    public int third;

    public int fourth;

    public int fifth;
    
    public void copyTo(IntQuintet intQuintet) {
        intQuintet.first = this.first;
        intQuintet.second = this.second;
        intQuintet.third = this.third;
        intQuintet.fourth = this.fourth;
        intQuintet.fifth = this.fifth;
    }
    
    /**
     * Returns a separate instance, so the caller can change its fields without touching this one.
     */
    public IntQuintet copy() {
        IntQuintet intQuintet = new IntQuintet();
        this.copyTo(intQuintet);
        return intQuintet;
    }
    
    @Override
    public Object clone() {
        return this.copy();
    }
    
    private boolean fieldsEqual(IntQuintet other) {
        return other.first == this.first &&
        other.second == this.second &&
        other.third == this.third &&
        other.fourth == this.fourth &&
        other.fifth == this.fifth;
    }
    
    /**
     * Returns false for anything that is not an IntQuintet and true for the same reference.
     * Otherwise the five fields are compared in turn.
     */
    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof IntQuintet)) {
            return false;
        }
        return fieldsEqual((IntQuintet)obj);
    }
    
    /**
     * The capitalised Clone and CloneTo override the Struct members and copy exactly as clone
     * does.
     */
    @Override
    public Object Clone() {
        return this.copy();
    }
    
    @Override
    public void CloneTo(Object intQuintet) {
        this.copyTo((IntQuintet)intQuintet);
    }
}
