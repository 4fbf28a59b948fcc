package com.spire.pdf.packages;

/**
 * Told by PropertyChangeNotifier when a property of a source object changes.
 */
public interface PropertyChangedListener {
    void accept(Object source, String propertyName);
}
