/*
 * Pairs a name with an enabled flag and an optional extra string.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class NamedValue {
    private final String name;
    private String extra;
    private final boolean enabled;

    public NamedValue(String name, boolean isEnabled) {
        // Null and empty names are both stored as null, so getName never returns an empty string.
        this.name =
                StringHelper.isNullOrEmpty(name) ? null
                        : name;
        this.enabled = isEnabled;
    }

    /**
     * extra stays null when the two-argument constructor is used.
     */
    public NamedValue(String name, boolean isEnabled, String extra) {
        this.name =
                StringHelper.isNullOrEmpty(name) ? null
                        : name;
        this.enabled = isEnabled;
        this.extra = extra;
    }

    public final String getName() {
        return this.name;
    }

    public final String getExtra() {
        return this.extra;
    }


}
