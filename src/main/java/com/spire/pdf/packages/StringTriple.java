/*
 * A serializable, mutable holder for three independent strings. Each field starts null, and
 * nothing checks or links them.
 */
package com.spire.pdf.packages;

import java.io.Serializable;

public class StringTriple implements Serializable {
    /**
     * With a fixed value, serialized forms stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = -607452857081013750L;
    private String primary;
    private String secondary;
    private String tertiary;

    public String getPrimary() {
        return this.primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public String getSecondary() {
        return this.secondary;
    }

    public void setTertiary(String tertiary) {
        this.tertiary = tertiary;
    }

    public String getTertiary() {
        return this.tertiary;
    }
}
