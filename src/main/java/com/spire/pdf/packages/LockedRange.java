/*
 * Builds an IntPairKey from two ints, with every instance passing the same static lock object, and
 * reports zero from computeLong.
 */
package com.spire.pdf.packages;

public class LockedRange extends IntPairKey
{
    private static final Object lockObject;
    
    public LockedRange(final int h, final int l) {
        super(LockedRange.lockObject, h, l);
    }
    
    @Override
    public long computeLong() {
        return 0L;
    }
    
    static {
        lockObject = new Object();
    }
}
