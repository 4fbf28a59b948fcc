/*
 * A pair of ints with copying and equality that compares both fields.
 */
package com.spire.pdf.packages;

public class IntPair2 extends AbstractNumeric<IntPair2> {
	
    public int major;

    public int minor;

    @Override
    public IntPair2 Clone() {
    	
        IntPair2 target = new IntPair2();
        CloneTo(target);
        return target;
    }

    @Override
    public void CloneTo(IntPair2 target) {
    	
        target.minor = minor;
        target.major = major;
    }

    @Override
    public Object clone() {
    	
        return Clone();
    }

    public static boolean areEqual(IntPair2 x, IntPair2 y) {
    	
        // Delegates to x.equals, so a null x throws NullPointerException.
        return x.equals(y);
    }

    private boolean sameFields(IntPair2 other) {
    	
        return other.minor == minor && other.major == major;
    }
    
    @Override
    public boolean equals(Object arg0) {
    	
        // With assertions enabled, a null argument fails here before the reference checks run.
        assert arg0 != null;
        if (ObjectUtils.referenceEquals(null, arg0)) {
        	
            return false;
        }
        if (ObjectUtils.referenceEquals(this, arg0)) {
        	
            return true;
        }
        // Only another IntPair2 can be equal, and then only when both major and minor match.
        if (!(arg0 instanceof IntPair2)) {
        	
            return false;
        }
        return sameFields((IntPair2) arg0);
    }
}
