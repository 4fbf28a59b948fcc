/*
 * Walks the property entries listed in a file index's directory, reading each entry's bytes from
 * the held data block and exposing them as MapiPropertyEntry values. The object is its own
 * iterator, so all loops share one position: hasNext does the reading and advances, next only
 * returns the entry hasNext loaded, and a second pass needs reset first.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class RecordEnumerator
        implements IGenericEnumerable<MapiPropertyEntry>, com.aspose.email.system.collections.generic.IGenericEnumerator {
    private final FileIndex reader;
    private final byte[] data;
    private final long _size;
    private MapiPropertyEntry _current;

    public RecordEnumerator(byte[] data, FileIndex reader) {
        this.reader = reader;
        this.data = data;
        // The first four bytes of the data are read as an unsigned 32-bit size, which is later
        // passed to readAt.
        this._size = BitConverter.toUInt32(this.data, 0);
    }

    public final byte[] getData() {
        return data;
    }

    public final long getSize() {
        return _size;
    }

    public final MapiPropertyEntry getCurrent() {
        return this._current;
    }

    private int position = 0;

    @Override
    public final IGenericEnumerator<MapiPropertyEntry> iterator() {
        return this;
    }

    @Override
    public final boolean hasNext() {
        if (position < reader.getDirectory().getEntries().length) {
            PropertyEntry entry = reader.getDirectory().getEntries()[position];
            byte[] bytes;
            try {
                bytes = reader.readEntry(entry, this.data);
            } catch (RuntimeException ex) {
                // an unreadable entry yields a null value
                bytes = null;
            }
            // The mask turns the signed int key into its unsigned value, so a key of -1 becomes
            // 4294967295.
            this._current = new MapiPropertyEntry(entry.getKey() & 0xffffffffL, bytes, true);
            position++;
            return true;
        } else {
            return false;
        }
    }

    public final MapiPropertyEntry getEntryAt(long offset) {
        byte[] bytes = reader.readAt(this.getSize(), offset);
        // A null read yields null rather than an entry.
        return bytes != null ? new MapiPropertyEntry(offset, bytes, true) : null;
    }

    @Override
    public final void reset() {
        position = 0;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public void remove() {
        throw new java.lang.UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return this.getCurrent();
    }
}
