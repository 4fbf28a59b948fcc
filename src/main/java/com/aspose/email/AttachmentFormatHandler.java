package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

/// <summary>
///     Reads an attached Outlook item: its storage is written out as a message file of its own. The
///     named property mapping, which only the top-level message holds, is copied in from the source
///     properties, and the property stream gets the header of a top-level message.
/// </summary>
class AttachmentFormatHandler extends OleDocumentReader {
    private static final String PROPERTIES_STREAM = "__properties_version1.0";
    private static final String NAMEID_STORAGE = "__nameid_version1.0";

    // An embedded message's property stream has a 24-byte header, a top-level message's 32 bytes.
    private static final int EMBEDDED_HEADER = 24;
    private static final int TOP_LEVEL_HEADER = 32;

    private PropertyDictionary sourceProperties;

    final void setSourceProperties(PropertyDictionary value) {
        this.sourceProperties = value;
    }

    @Override
    public byte[] getContent(DirectoryEntry rootDirectory, OleDirectoryEntries directories, PropertyDictionary storageSet) {
        // The items are copied into a new dictionary with a cloned class id, so storageSet is left
        // unchanged.
        PropertyDictionary message = new PropertyDictionary(storageSet.getClassId().Clone());
        for (String key : storageSet.getKeys()) {
            Object value = storageSet.getValue(key);
            // Only the properties stream, whose name is matched ignoring case, gets the top-level
            // header. Other items are copied as they are.
            if (value instanceof MemoryStream && PROPERTIES_STREAM.equalsIgnoreCase(key)) {
                message.addStream(key, toTopLevelHeader((MemoryStream) value));
            } else {
                message.addItem(key, value);
            }
        }
        // The source's name-id storage is added only when the item has no name-id storage of its
        // own.
        if (this.sourceProperties != null && !message.containsKey(NAMEID_STORAGE)) {
            PropertyDictionary nameId = this.sourceProperties.getSubProperties(NAMEID_STORAGE);
            if (nameId != null) {
                message.addSubProperties(NAMEID_STORAGE, nameId);
            }
        }
        return super.getContent(rootDirectory, directories, message);
    }

    @Override
    public OleDocumentFormat getFormat() {
        return OleDocumentFormat.getMicrosoftOutlookMessage();
    }

    private static MemoryStream toTopLevelHeader(MemoryStream stream) {
        byte[] data = stream.toArray();
        // A stream shorter than the embedded header is returned unchanged.
        if (data.length < EMBEDDED_HEADER) {
            return stream;
        }
        // This inserts 8 zero bytes after the first 24. For example, 100 bytes become 108: bytes
        // 0–23 are kept, 24–31 are zero, and the other 76 bytes start at 32.
        byte[] result = new byte[data.length + TOP_LEVEL_HEADER - EMBEDDED_HEADER];
        System.arraycopy(data, 0, result, 0, EMBEDDED_HEADER);
        System.arraycopy(data, EMBEDDED_HEADER, result, TOP_LEVEL_HEADER, data.length - EMBEDDED_HEADER);
        return new MemoryStream(result);
    }
}
