package com.spire.ms.System.Collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * .NET ArrayList operations over Java lists.
 * decode and decodeString are hidden-string stand-ins: they return the empty string.
 */
public final class msArrayList {
    private msArrayList() {
    }

    /** Adds the item at the end and returns its index. */
    public static <T> int add(List<T> list, T item) {
        list.add(item);
        return list.size() - 1;
    }

    public static <T> void addRange(List<T> list, T[] items) {
        Collections.addAll(list, items);
    }

    public static <T> void addRange(List<T> list, Collection<? extends T> items) {
        list.addAll(items);
    }

    public static <T> java.util.ArrayList<T> ctor(T[] items) {
        java.util.ArrayList<T> list = new java.util.ArrayList<T>(items.length);
        // Sized to the array length, so adding never grows the list.
        Collections.addAll(list, items);
        return list;
    }

    public static <T> java.util.ArrayList<T> ctor(Collection<? extends T> items) {
        return new java.util.ArrayList<T>(items);
    }

    public static java.util.ArrayList<Integer> ctor(int[] items) {
        java.util.ArrayList<Integer> list = new java.util.ArrayList<Integer>(items.length);
        for (int item : items) {
            list.add(item);
        }
        return list;
    }

    /** The elements in a new array of the given element type. */
    public static <T> T[] toArray(List list, Class<T> type) {
        // Sized exactly, so toArray fills this array rather than making another; type must not be
        // a primitive class.
        T[] array = (T[]) Array.newInstance(type, list.size());
        return (T[]) list.toArray(array);
    }

    public static short[] toArrayShort(List list) {
        short[] array = new short[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Each element must be a Number; larger values keep only their low 16 bits, e.g. 70000
            // becomes 4464.
            array[i] = ((Number) list.get(i)).shortValue();
        }
        return array;
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }
}
