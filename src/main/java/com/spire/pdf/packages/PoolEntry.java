package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * One connection of a connection pool, with its busy flag and the time it was last used; the
 * pool reuses idle entries and closes those idle for too long.
 */
public abstract class PoolEntry {
    /** Marks the entry busy; false when it already was. */
    public abstract boolean tryAcquire();

    public abstract boolean isInUse();

    /**
     * The pool measures an entry's idle time from this moment when deciding which entries to
     * close.
     */
    public abstract DateTime getLastUsed();

    public abstract Scheduler getConnection();

    public abstract ConnectionPool getOwner();

    /** Marks the entry idle again. */
    public abstract void release();

    public abstract CertificateSessionCache getHost();
}
