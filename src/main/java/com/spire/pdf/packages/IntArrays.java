/*
 * Static helpers for int arrays: conversion to text and BigInteger, an in-place quicksort, copies,
 * fill and comparison. sort hands the whole range to sortRange. sortRange splits the range at the
 * index partition returns, always using the last element of the range as pivot, then recurses on
 * both sides.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class IntArrays
{
    public static String join(final int[] array) {
        String s = "";
        for (int i = 0; i < array.length; ++i) {
            // Each value is followed by a space, so {1, 2} gives "1 2 " and an empty array gives
            // "".
            s = s + array[i] + " ";
        }
        return s;
    }
    
    private IntArrays() {
    }
    
    // Lomuto partition of array[n..n2] around the value at index n3.
    private static int partition(final int[] array, final int n, final int n2, final int n3) {
        // The pivot is first swapped to the end of the range. n5 marks the slot for the next value
        // that is no larger than the pivot.
        final int n4 = array[n3];
        array[n3] = array[n2];
        array[n2] = n4;
        int n5 = n;
        for (int j = n; j < n2; ++j) {
            if (array[j] <= n4) {
                final int n6 = array[n5];
                array[n5] = array[j];
                ++n5;
                array[j] = n6;
            }
        }
        // Swapping the pivot into n5 puts it in its final sorted slot. For example, {3, 1, 2} with
        // pivot 2 becomes {1, 2, 3}, and the method returns 1.
        final int n7 = array[n5];
        array[n5] = array[n2];
        array[n2] = n7;
        return n5;
    }
    
    public static String toText(final int[] array) {
        // Packs the ints into bytes through IntPacker, then renders those bytes as hex.
        return HexUtil.toHex(IntPacker.toByteArray(array));
    }
    
    public static BigInteger[] toBigIntegers(final int[] array) {
        final BigInteger[] array2 = new BigInteger[array.length];
        for (int i = 0; i < array.length; ++i) {
            array2[i] = BigInteger.valueOf(array[i]);
        }
        return array2;
    }
    
    public static void sortRange(final int[] array, final int n, final int n2) {
        // A range of fewer than two elements ends the recursion. So sort on an empty array does
        // nothing, because its range is 0..-1.
        if (n2 > n) {
            final int partition = partition(array, n, n2, n2);
            sortRange(array, n, partition - 1);
            sortRange(array, partition + 1, n2);
        }
    }
    
    public static void sort(final int[] array) {
        sortRange(array, 0, array.length - 1);
    }
    
    public static int[] copyOf(final int[] array) {
        final int[] array2 = new int[array.length];
        System.arraycopy(array, 0, array2, 0, array.length);
        return array2;
    }
    
    public static void fill(final int[] array, final int n) {
        int n2;
        for (n2 = array.length - 1; n2 >= 0; array[n2--] = n) {}
    }
    
    public static boolean contentEquals(final int[] array, final int[] array2) {
        // Arrays of different length are unequal. Otherwise every position is compared, with no
        // early exit on the first mismatch.
        if (array.length != array2.length) {
            return false;
        }
        boolean b = true;
        for (int i = array.length - 1; i >= 0; --i) {
            b &= (array[i] == array2[i]);
        }
        return b;
    }
    
    public static int[] copyRange(final int[] array, final int n, final int n2) {
        // n is inclusive and n2 exclusive, so copyRange(a, 1, 3) returns {a[1], a[2]}. If n2 < n,
        // the call fails with NegativeArraySizeException.
        final int[] array2 = new int[n2 - n];
        System.arraycopy(array, n, array2, 0, n2 - n);
        return array2;
    }
}
