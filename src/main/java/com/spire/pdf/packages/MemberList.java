package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The names of a stack frame's generic arguments, parameters or attributes, in order; two lists
 * are equal when they hold the same names in the same order.
 */
public class MemberList extends ArrayList<String> {

    @Override
    public String toString() {
        // Joins with a comma and a space: "a" and "b" print as "a, b"; an empty list prints
        // nothing.
        return String.join(", ", this);
    }
}
