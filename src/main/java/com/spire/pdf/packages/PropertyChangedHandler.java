package com.spire.pdf.packages;

/**
 * Handles the change of a named property of an observable object.
 */
public abstract class PropertyChangedHandler {
    public abstract void onPropertyChanged(String propertyName);
}
