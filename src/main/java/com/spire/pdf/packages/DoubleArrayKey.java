/*
 * Makes a double array usable as a hash-map key: equals and hashCode both work element by element
 * on the bit patterns from ByteConverter2.doubleToBits, so arrays that compare equal also hash
 * alike.
 */
package com.spire.pdf.packages;

public class DoubleArrayKey {
	private double[] values;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// An exact class match is required, so an instance of a subclass never equals this one.
		if (obj == null || ObjectUtils.classOf(this) != ObjectUtils.classOf(obj))
			return false;

		DoubleArrayKey ak = (DoubleArrayKey) obj;
		return DoubleArrayKey.arraysEqual(values, ak.values);
	}
    public DoubleArrayKey(double[] values)
    {
        this.values = ArrayUtils.copyDoubleArray(values);
    }
    @Override
    public int hashCode()
    {
        return DoubleArrayKey.hashArray(values);
    }
    
    public static int hashArray(double[] a)
    {
        // A null array hashes to 0 and an empty one to 1, so the two stay distinct.
        if (a == null)
        {
            return 0;
        }
        
        int result = 1;
	    for (int i = 0; i < a.length; i++) {
	        long bits = ByteConverter2.doubleToBits(a[i]);
	        // Each element's 64 bits are folded to 32 by XOR of the two halves, then mixed in with
	        // the multiply-by-31 scheme.
	        result = 31 * result + (int) (bits ^ (bits >> 32));
	    }

        return result;
    }
    
    public static boolean arraysEqual(double[] a1, double[] a2) {
        // The same reference, including both being null, counts as equal before any null test.
        if (a1 == a2)
            return true;
        if (a1 == null || a2 == null)
            return false;
        int length = a1.length;
        if (a2.length != length)
            return false;

        for (int i = 0; i < length; i++) {
            if (ByteConverter2.doubleToBits(a1[i]) != ByteConverter2
                    .doubleToBits(a2[i]))
                return false;
        }

        return true;
    }

}
