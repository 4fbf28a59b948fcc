/*
 * Declares registration, presence checks and lookup of service entries keyed by class.
 */
package com.spire.pdf.packages;

public interface ServiceRegistry {
    PaintMode getContext();

    boolean hasService(Class cls);

    ServiceEntry getService(Class cls);

    void addService(ServiceEntry serviceEntry);
}
