/*
 * Wraps an int, 1, 2 or 3 in the shared instances or any int through the public constructor, fixed
 * at construction; instances with equal values are separate objects, so compare them through
 * getValue.
 */
package com.spire.pdf.packages;

public final class TypeFlag {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static TypeFlag INSTANCE_ONE = new TypeFlag(VALUE_ONE);
    public static TypeFlag INSTANCE_TWO = new TypeFlag(VALUE_TWO);
    public static TypeFlag INSTANCE_THREE = new TypeFlag(VALUE_THREE);

    private int value;

    public int getValue(){
        return this.value;
    }

    public TypeFlag(int value){
        this.value = value;
    }
}
