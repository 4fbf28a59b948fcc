/*
 * Holds one name string, set at construction and returned unchanged by getName.
 */
package com.spire.pdf.packages;

public class NamedString extends NamedBase
{
    private String name;

    public NamedString(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
