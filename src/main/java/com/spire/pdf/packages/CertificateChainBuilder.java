package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.util.HashMap;
import java.util.Map;

/**
 * A certificate store (the .NET X509Store): the certificates kept under a store name (5: the
 * personal store) and a location (1: the current user). The platform has no such system store, so
 * each store lives in memory for the life of the process. A store is opened with {@link #setMode}
 * (the .NET OpenFlags: 0 read only, 1 read and write) and closed with {@link #release}; a closed
 * store shows no certificates.
 */
public class CertificateChainBuilder {
    /**
     * Every instance with the same name and location shares one collection. The map and those
     * collections are used only while holding this lock.
     */
    private static final Map<String, X509Certificate2Collection> STORES = new HashMap<String, X509Certificate2Collection>();

    private final X509Certificate2Collection store;
    private boolean open;

    public CertificateChainBuilder() {
        // Store 5 at location 1, key "5/1".
        this((short) 5, 1);
    }

    public CertificateChainBuilder(short storeName, int storeLocation) {
        synchronized (STORES) {
            // Name 5 with location 1 gives "5/1".
            String key = storeName + "/" + storeLocation;
            X509Certificate2Collection certificates = STORES.get(key);
            if (certificates == null) {
                certificates = new X509Certificate2Collection();
                STORES.put(key, certificates);
            }
            this.store = certificates;
        }
    }

    /** Opens the store. */
    public void setMode(int openFlags) {
        // Any flags open the store; the open state belongs to this instance, not to the shared
        // store.
        this.open = true;
    }

    /** Closes the store. */
    public void release() {
        this.open = false;
    }

    /** The certificates of the open store, as a copy. */
    public X509Certificate2Collection getChain() {
        synchronized (STORES) {
            // A copy, so changes to it do not reach the shared store; a closed instance gets an
            // empty collection.
            return this.open ? new X509Certificate2Collection(this.store) : new X509Certificate2Collection();
        }
    }

    /** Adds the certificates the store does not hold yet. */
    public void addAll(X509Certificate2Collection certificates) {
        synchronized (STORES) {
            for (X509Certificate2 certificate : certificates) {
                // Certificates for which contains reports true are skipped, so adding one twice
                // keeps one entry.
                if (!this.store.contains(certificate)) {
                    this.store.add(certificate);
                }
            }
        }
    }
}
