package com.aspose.email;

/**
 * The data of an item entry, as it is read.
 */
class ItemData {
    private final byte[] data;

    ItemData(byte[] data) {
        this.data = data;
    }

    final byte[] getData() {
        return this.data;
    }
}
