/*
 * A single eagerly created instance holds a public flag that starts false and that markSet turns
 * true; nothing here resets it apart from a direct write to the field.
 */
package com.spire.pdf.packages;

public class SharedFlag
{
    private static SharedFlag instance = new SharedFlag();
    public boolean set = false;

    public static SharedFlag getInstance() {
        return instance;
    }

    private SharedFlag() {}

    public void markSet() {
        set = true;
    }
}
