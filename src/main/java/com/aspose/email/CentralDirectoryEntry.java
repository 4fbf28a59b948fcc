package com.aspose.email;

class CentralDirectoryEntry extends NamedEntry {

    /**
     * Initializes a new instance of the CentralDirectoryEntry class.
     * 
     * @param name The name.
     * @param start The start offset.
     */
    CentralDirectoryEntry(String name, int size, long start, long end) {
        super(name, null);
        this.type = size;
        this.start = start;
        this.end = end;
    }

    private long start;

    /**
     * Gets the start offset.
     * 
     * @return The start offset.
     */
    final long getStart() {
        return start;
    }

    private long end;

    protected CentralDirectoryEntry() {
        super(null, null);
    }

    public CentralDirectoryEntry(String name, int size) {
        super(name, null);
        this.type = size;
    }

    // The kind of the entry, as the reader classified it by its name
    private int type;
    final int getType() {
        return type;
    }

    private int count = 0;

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }
}
