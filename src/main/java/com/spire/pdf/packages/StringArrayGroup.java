/*
 * Bundles four string arrays and an int in public fields; the constructor stores its flags
 * argument in count and keeps each array reference as given.
 */
package com.spire.pdf.packages;

public class StringArrayGroup {
    public String[] names;
    public int count;
    public String[] aliases;
    public String[] values;
    public String[] keys;

    public StringArrayGroup(String[] names2, int flags, String[] aliases2, String[] values2, String[] keys2) {
        this.names = names2;
        this.count = flags;
        this.aliases = aliases2;
        this.values = values2;
        this.keys = keys2;
    }
}
