/*
 * Holds a field name together with its array of IpAddress elements and its array of alternative
 * names, each reached through a plain getter and setter.
 */
package com.spire.pdf.packages;

public class FieldSpec {

    public String getName() {
        return name;
    }

    public void setName(String fieldName) {
        this.name = fieldName;
    }

    public IpAddress[] getElements() {
        return elements;
    }

    /**
     * The array is kept by reference, so later changes made by the caller to it show through
     * getElements.
     */
    public void setElements(IpAddress[] elements2) {
        this.elements = elements2;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public void setAliases(String[] aliases) {
        this.aliases = aliases;
    }

    private String name;
    private IpAddress[] elements;
    private String[] aliases;
}
