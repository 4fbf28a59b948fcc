package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The names and values of an enumeration of bit flags: a value that no single constant
 * names is written as the names of the flags it is made of ("A, B").
 */
public class FlagsRegistration extends EnumRegistration {
    public FlagsRegistration(Class<?> enumType, Class<?> underlyingType) {
        super(enumType, underlyingType);
    }

    /** The names of the flags that make up the value, or null where they do not make it up wholly. */
    String flagNames(long value) {
        // A constant that names the whole value wins; zero with no name of its own gives null.
        String name = nameOf(value);
        if (name != null || value == 0) {
            return name;
        }
        // largest flags first, so that a flag made of smaller ones takes their bits
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < values.size(); i++) {
            order.add(i);
        }
        // Unsigned order keeps flags with the top bit set, which are negative as longs, ahead of
        // the rest.
        order.sort((a, b) -> Long.compareUnsigned(values.get(b), values.get(a)));
        long rest = value;
        List<String> parts = new ArrayList<String>();
        for (int i : order) {
            long flag = values.get(i);
            if (flag != 0 && (rest & flag) == flag) {
                // Inserting at the front lists names smallest first: with A=1 and B=4, value 5
                // gives "A, B".
                parts.add(0, names.get(i));
                rest &= ~flag;
            }
        }
        // Bits that no flag covers leave the value without a name.
        return rest != 0 ? null : String.join(", ", parts);
    }
}
