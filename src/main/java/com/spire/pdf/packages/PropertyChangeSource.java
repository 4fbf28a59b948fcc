package com.spire.pdf.packages;

/**
 * An object that tells its registered listeners when one of its properties changes.
 */
public interface PropertyChangeSource {
    void addListener(PropertyChangedListener propertyChangedListener);

    void removeListener(PropertyChangedListener propertyChangedListener);
}
