package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The names and values of an enumeration: a class of integer constants registers one with
 * {@link EnumBase#register} in its static initializer, adding each constant in the order
 * it declares them.
 */
public class EnumRegistration {
    private final Class<?> enumType;
    private final Class<?> underlyingType;
    /** The names and the values of the constants, in the order they were added. */
    final List<String> names = new ArrayList<String>();
    /**
     * Names and values share indexes. They grow together only through addConstant.
     */
    final List<Long> values = new ArrayList<Long>();

    public EnumRegistration(Class<?> enumType, Class<?> underlyingType) {
        this.enumType = enumType;
        this.underlyingType = underlyingType;
    }

    public Class<?> getEnumType() {
        return enumType;
    }

    /** The integer type the constants are declared with (Integer, Byte, Short or Long). */
    public Class<?> getUnderlyingType() {
        return underlyingType;
    }

    /**
     * Duplicate names or values are kept, and lookups use the first match.
     */
    protected void addConstant(String name, long value) {
        names.add(name);
        values.add(value);
    }

    // The registrations add their constants under these names too.

    protected void add(String name, long value) {
        // Every alias below only forwards to addConstant, so they all behave alike.
        addConstant(name, value);
    }

    protected void put(String name, long value) {
        addConstant(name, value);
    }

    protected void putValue(String name, long value) {
        addConstant(name, value);
    }

    protected void addValue(String name, long value) {
        addConstant(name, value);
    }

    protected void addEntry(String name, long value) {
        addConstant(name, value);
    }

    protected void addCode(String name, long value) {
        addConstant(name, value);
    }

    protected void addMapping(String name, long value) {
        addConstant(name, value);
    }

    protected void addMember(String name, long value) {
        addConstant(name, value);
    }

    protected void addFlag(String name, long value) {
        addConstant(name, value);
    }

    protected void addName(String name, long value) {
        addConstant(name, value);
    }

    /** The name of the first constant with the value, or null. */
    String nameOf(long value) {
        // indexOf boxes the long and compares with equals. A value registered twice yields the
        // earlier name.
        int index = values.indexOf(value);
        return index < 0 ? null : names.get(index);
    }

    boolean isDefined(long value) {
        return values.contains(value);
    }

    /**
     * Names are compared case-sensitively.
     */
    boolean isDefined(String name) {
        return names.contains(name);
    }
}
