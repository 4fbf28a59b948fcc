/*
 * Indexed name and value pairs that can also be looked up by name. EventListener.onReference
 * receives one as the attributes of a reference.
 */
package com.spire.pdf.packages;

public interface ResultSource
{
    public String[] getNames();

    public String lookup(String name);

    public int getCount();

    public String[] getValues();

    public String getNameAt(int index);

    public String getValueAt(int index);

    public boolean isEmpty();
}
