package com.spire.pdf.packages;

/**
 * The number and generation of an indirect object: the key of its cross-reference entry
 * (written as "number generation R").
 */
public class XrefEntry2 {
    public long objectNumber;
    public int generation;

    public XrefEntry2(long objectNumber, int generation) {
        this.objectNumber = objectNumber;
        this.generation = generation;
    }

    public long getObjectNumber() {
        return objectNumber;
    }

    public int getGeneration() {
        return generation;
    }

    public static boolean matches(XrefEntry2 first, XrefEntry2 second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.objectNumber == second.objectNumber && first.generation == second.generation;
    }

    public static boolean matchesReference(XrefEntry2 first, XrefEntry2 second) {
        return matches(first, second);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof XrefEntry2 && matches(this, (XrefEntry2) obj);
    }

    @Override
    public int hashCode() {
        return (int) (objectNumber ^ (objectNumber >>> 32)) * 31 + generation;
    }

    @Override
    public String toString() {
        return objectNumber + " " + generation + " R";
    }
}
