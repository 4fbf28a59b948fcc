/*
 * Holds a name and a boxed Long value, both null until set, so a missing value stays
 * distinguishable from 0.
 */
package com.aspose.email;

class NamedLongEntry {
    private String name;
    private Long value;

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Long getValue() {
        return this.value;
    }

    public void setValue(final Long value) {
        this.value = value;
    }
}
