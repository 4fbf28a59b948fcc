/*
 * Converts one array into another element type, one element at a time, by widening, narrowing
 * casts, boxing, unboxing or casting Object elements to a wrapper type. The one-dimensional
 * converters share one contract. A null source gives null, and an empty source gives a new empty
 * array and ignores the target. A null target is replaced by a new array of the source's length;
 * otherwise the given target is filled from index 0 and returned. A shorter target fails with
 * ArrayIndexOutOfBoundsException after partial writes, and extra target slots keep their old
 * values. The matrix converter has no null checks and always allocates.
 */
package com.spire.pdf.packages;

public final class ArrayJoiner
{
    /**
     * Widening float to double is exact, so every value keeps its precision.
     */
    public static double[] toDoubles( float[] source, double[] target )
    {
        if( source == null )
            return null;
        // The new empty array is returned even when a target was passed in, so callers should use
        // the return value rather than their own target.
        if( source.length == 0 )
            return new double[0];
        if( target == null )
            target = new double[source.length];
        int index = 0;
        // The empty loop copies in its update clause; Java evaluates target[index] before the
        // right side, so index++ copies element i into slot i and only then advances.
        for( ; index < source.length; target[index] = source[index++] ) {}
        return target;
    }

    public static Byte[] toByteBoxes( byte[] source, Byte[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new Byte[0];
        if( target == null )
            target = new Byte[source.length];
        int index = 0;
        // Autoboxing here goes through Byte.valueOf for each element.
        for( ; index < source.length; target[index] = source[index++] ) {}
        return target;
    }

    public static double[] intsToDoubles( int[] source, double[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new double[0];
        if( target == null )
            target = new double[source.length];
        int index = 0;
        for( ; index < source.length; target[index] = source[index++] ) {}
        return target;
    }

    public static String[] toStrings( Object[] source, String[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new String[0];
        if( target == null )
            target = new String[source.length];
        int index = 0;
        // A non-String element throws ClassCastException; a null element is copied as null.
        for( ; index < source.length; target[index] = (String) source[index++] ) {}
        return target;
    }

    public static Character[] toCharacterBoxes( char[] source, Character[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new Character[0];
        if( target == null )
            target = new Character[source.length];
        int index = 0;
        for( ; index < source.length; target[index] = Character.valueOf( source[index++] ) ) {}
        return target;
    }

    public static byte[] intsToBytes( int[] source, byte[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new byte[0];
        if( target == null )
            target = new byte[source.length];
        int index = 0;
        // The cast keeps only the low 8 bits: 300 becomes 44 and 255 becomes -1.
        for( ; index < source.length; target[index] = (byte) source[index++] ) {}
        return target;
    }

    public static float[] unboxFloats( Float[] source, float[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new float[0];
        if( target == null )
            target = new float[source.length];
        int index = 0;
        // A null element throws NullPointerException partway through, leaving the earlier slots
        // already written.
        for( ; index < source.length; target[index] = source[index++].floatValue() ) {}
        return target;
    }

    public static byte[] unboxBytes( Byte[] source, byte[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new byte[0];
        if( target == null )
            target = new byte[source.length];
        int index = 0;
        for( ; index < source.length; target[index] = source[index++].byteValue() ) {}
        return target;
    }

    public static int[] toInts( Object[] source, int[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new int[0];
        if( target == null )
            target = new int[source.length];
        int index = 0;
        // Each element must be an Integer; a null passes the cast and then fails in intValue with
        // NullPointerException.
        for( ; index < source.length; target[index] = ((Integer) source[index++]).intValue() ) {}
        return target;
    }

    public static int[] doublesToInts( double[] source, int[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new int[0];
        if( target == null )
            target = new int[source.length];
        int index = 0;
        // The cast truncates toward zero and saturates: -2.7 becomes -2, 1e10 becomes
        // Integer.MAX_VALUE and NaN becomes 0.
        for( ; index < source.length; target[index] = (int) source[index++] ) {}
        return target;
    }

    public static int[] floatsToInts( float[] source, int[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new int[0];
        if( target == null )
            target = new int[source.length];
        int index = 0;
        // Same truncation as doublesToInts: 3.9f becomes 3 and -3.9f becomes -3.
        for( ; index < source.length; target[index] = (int) source[index++] ) {}
        return target;
    }

    public static Float[] boxFloats( float[] source, Float[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new Float[0];
        if( target == null )
            target = new Float[source.length];
        int index = 0;
        for( ; index < source.length; target[index] = Float.valueOf( source[index++] ) ) {}
        return target;
    }

    public static float[] intsToFloats( int[] source, float[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new float[0];
        if( target == null )
            target = new float[source.length];
        int index = 0;
        // Ints above 2^24 in magnitude can round: 16777217 becomes 16777216.0f.
        for( ; index < source.length; target[index] = source[index++] ) {}
        return target;
    }

    public static char[] toChars( Object[] source, char[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new char[0];
        if( target == null )
            target = new char[source.length];
        int index = 0;
        // Elements must be Character instances; any other type throws ClassCastException.
        for( ; index < source.length; target[index] = ((Character) source[index++]).charValue() ) {}
        return target;
    }

    public static byte[] toBytes( Object[] source, byte[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new byte[0];
        if( target == null )
            target = new byte[source.length];
        int index = 0;
        // Elements must be Byte instances; any other type throws ClassCastException.
        for( ; index < source.length; target[index] = ((Byte) source[index++]).byteValue() ) {}
        return target;
    }

    public static float[] doublesToFloats( double[] source, float[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new float[0];
        if( target == null )
            target = new float[source.length];
        int index = 0;
        // Narrowing rounds to the nearest float; values beyond the float range become infinity.
        for( ; index < source.length; target[index] = (float) source[index++] ) {}
        return target;
    }

    /**
     * Unlike the other converters, this has no null or empty handling: a null source or row throws
     * NullPointerException, and a new matrix is always built.
     */
    public static byte[][] unboxByteMatrix( Byte[][] source )
    {
        byte[][] result = new byte[source.length][];
        int row = 0;
        for( ; row < source.length; row++ )
        {
            // Each row is sized from its own source row, so ragged matrices keep their shape.
            result[row] = new byte[source[row].length];
            int column = 0;
            for( ; column < source[row].length; column++ )
                result[row][column] = source[row][column];
        }
        return result;
    }

    public static int[] unboxInts( Integer[] source, int[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new int[0];
        if( target == null )
            target = new int[source.length];
        int index = 0;
        // A null element throws NullPointerException.
        for( ; index < source.length; target[index] = source[index++].intValue() ) {}
        return target;
    }

    public static Integer[] boxInts( int[] source, Integer[] target )
    {
        if( source == null )
            return null;
        if( source.length == 0 )
            return new Integer[0];
        if( target == null )
            target = new Integer[source.length];
        int index = 0;
        // Integer.valueOf may return shared cached instances for small values, so boxed results
        // should be compared with equals.
        for( ; index < source.length; target[index] = Integer.valueOf( source[index++] ) ) {}
        return target;
    }
}
