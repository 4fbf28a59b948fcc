/*
 * Wraps an ASN.1 ENUMERATED value held as an EnumeratedValue and exposes it as a BigInteger.
 * Shared instances exist for the values 0 to 6, along with int codes of the same numbers.
 * getInstance returns an existing Enumerated unchanged and converts any other object, and
 * toASN1Primitive returns the wrapped value itself.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class Enumerated extends ASN1Object {
    private EnumeratedValue value;
    public static final int CODE_TWO = 2;
    public static final int CODE_ONE = 1;
    /**
     * Each CODE_n constant equals the value held by the shared instance of the same number, so a
     * result of getValue can be checked against a code.
     */
    public static final Enumerated THREE = new Enumerated(3);
    public static final int CODE_THREE = 3;
    public static final Enumerated FOUR = new Enumerated(4);
    public static final Enumerated FIVE = new Enumerated(5);
    public static final Enumerated ZERO = new Enumerated(0);
    public static final int CODE_SIX = 6;
    public static final int CODE_ZERO = 0;
    public static final int CODE_FOUR = 4;
    public static final Enumerated SIX = new Enumerated(6);
    public static final int CODE_FIVE = 5;
    public static final Enumerated ONE = new Enumerated(1);
    public static final Enumerated TWO = new Enumerated(2);

    /**
     * Returns null for a null argument.
     */
    public static Enumerated getInstance(Object obj) {
        if (obj instanceof Enumerated) {
            return ((Enumerated)obj);
        } else if (obj != null) {
            return new Enumerated(EnumeratedValue.fromObject(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }

    public Enumerated(int value) {
        this(new EnumeratedValue(value));
    }

    /**
     * Private, so outside callers must use the int constructor or getInstance.
     */
    private Enumerated(EnumeratedValue value) {
        this.value = value;
    }

    public BigInteger getValue() {
        return this.value.getValue();
    }
}
