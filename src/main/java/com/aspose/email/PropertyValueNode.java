package com.aspose.email;

/**
 * Reads an entry of an attachment storage other than its property stream: the reader is chosen by the
 * entry name, as for the entries of a message.
 */
class PropertyValueNode implements MapiPropertyParser {
    @Override
    public long getSize() {
        // Reports no size of its own.
        return 0L;
    }

    @Override
    public void writeProperty(MapiPropertyContainer container, DirectoryEntry entry, PropertyDictionary properties) {
        // On every call a reader is chosen anew from the entry name, then it writes the entry.
        PropertyValueFactory.getInstance().createFromName(entry.getName()).writeProperty(container, entry, properties);
    }
}
