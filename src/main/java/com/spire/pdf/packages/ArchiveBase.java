package com.spire.pdf.packages;

/**
 * What a progress event of an archive being read or saved tells: the archive's name, the kind of
 * event, the number of entries, the entry at hand and, while an entry's data moves, the bytes moved
 * so far and the bytes to move. A handler may ask to cancel.
 */
public class ArchiveBase {
    private String archiveName;
    /**
     * No setter: the kind is fixed at construction, 0 for the no-argument form.
     */
    private int eventType;
    private int entriesTotal;
    private ArchiveEntry2 entry;
    /**
     * Longs, so byte counts past the int range fit.
     */
    private long bytesTransferred;
    private long totalBytes;
    /**
     * A handler sets this to ask for a stop; nothing here acts on it.
     */
    private boolean cancel;

    public ArchiveBase() {
    }

    /**
     * Counts, entry and byte totals stay at zero or null until set.
     */
    public ArchiveBase(String archiveName, int eventType) {
        this.archiveName = archiveName;
        this.eventType = eventType;
    }

    public String getArchiveName() {
        return archiveName;
    }

    public void setArchiveName(String value) {
        archiveName = value;
    }

    /** The kind of event (reading, saving, extracting; started, before or after an entry, completed). */
    public int getEventType() {
        return eventType;
    }

    public int getEntriesTotal() {
        return entriesTotal;
    }

    public void setEntriesTotal(int value) {
        entriesTotal = value;
    }

    /** The number of entries, as a reading event counts them. */
    public void setEntryCount(int value) {
        // Writes the same field as setEntriesTotal.
        entriesTotal = value;
    }

    public ArchiveEntry2 getEntry() {
        return entry;
    }

    public void setEntry(ArchiveEntry2 value) {
        entry = value;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public void setBytesTransferred(long value) {
        bytesTransferred = value;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long value) {
        totalBytes = value;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean value) {
        cancel = value;
    }
}
