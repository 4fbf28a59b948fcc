/*
 * Wraps one QualifiedName and routes hashing, equality and cloning through it. Clone creates an
 * empty instance and CloneTo fills it, so two equal values hash alike.
 */
package com.spire.pdf.packages;

public class CopyableValue extends AbstractNumeric<CopyableValue> {
    private QualifiedName inner;

    @Override
    public int hashCode() {
        // The no-argument constructor leaves inner null, so hashing such an instance throws
        // NullPointerException.
        return inner.hashCode();
    }

    @Override
    public void CloneTo(CopyableValue entry) {
        // Assigns the reference, so the source and the clone share the same QualifiedName.
        entry.inner = inner;
    }


    public CopyableValue() {
    }

    public static boolean isEqual(CopyableValue a, CopyableValue b) {
        return QualifiedName.equalsQualified(a.getInner(), b.getInner());
    }

    @Override
    public Object clone() {  return Clone();    }

    @Override
    public CopyableValue Clone() {
        CopyableValue item = new CopyableValue();
        CloneTo(item);
        return item;

    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CopyableValue) {
            // Non-CopyableValue arguments, including null, return false.
            return isEqual((CopyableValue) other, this);
        } else {
            return false;
        }

    }

    public static boolean compareValues(CopyableValue a, CopyableValue b) {
        return QualifiedName.notEquals(a.getInner(), b.getInner());
    }

    public CopyableValue(QualifiedName inner) {
        this.inner = inner;
    }



    public QualifiedName getInner(){
        return inner;
    }



}
