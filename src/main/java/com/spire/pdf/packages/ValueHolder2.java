/*
 * Contract for objects carrying an integer level and an enabled flag, each with a getter and a
 * setter.
 */
package com.spire.pdf.packages;

public interface ValueHolder2 {

    void setLevel(int level);

    int getLevel();

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
