/*
 * Contract for setting and reading an int value and a count.
 */
package com.spire.pdf.packages;

@Preserve
public interface Counter {
    void setValue(int value);
    int getValue();
    int getCount();
}
