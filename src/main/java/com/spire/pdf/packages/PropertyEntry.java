/*
 * Pairs a style property with the cascade scope it was stored under, so PropertySet can compare
 * scopes when a competing value arrives.
 */
package com.spire.pdf.packages;

public class PropertyEntry
{
    private StyleProperty property;
    private CascadeScope scope;

    public StyleProperty getProperty() {
        return this.property;
    }

    public CascadeScope getScope() {
        return this.scope;
    }

    public PropertyEntry(final StyleProperty property, final CascadeScope scope) {
        this.property = property;
        this.scope = scope;
    }
}
