package com.spire.pdf.packages;

/**
 * A service (component) registered with a document's {@link ServiceRegistry}; the registry
 * keys each one by its class.
 */
public interface ServiceEntry {
}
