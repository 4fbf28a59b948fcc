/*
 * Prefills a dictionary from MIME type names to image format Guids in the constructor, using the
 * overridden addItem. Later callers go through the same override, so adding an existing key leaves
 * the first Guid in place and raises nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public final class MimeTypeMap extends Dictionary<String, Guid> {
    public MimeTypeMap() {
        addItem(MimeKeys.of(""), ImageCodec.bmpGuid);
        addItem("image/png", ImageCodec.pngGuid);
        addItem("image/gif", ImageCodec.gifGuid);
        addItem("image/jpeg", ImageCodec.jpegGuid);
        addItem("image/tiff", ImageCodec.tiffGuid);
        addItem("", ImageCodec.icoGuid);
        addItem(ErrorMessages27.message(""), ImageCodec.guidTwo);
        addItem("", ImageCodec.guidTwo);
        addItem(MimeKeys.of(""), ImageCodec.guidThree);
    }

    // names hidden as empty strings repeat: the first entry for a name stands
    @Override
    public void addItem(String key, Guid value) {
        if (!containsKey(key)) {
            super.addItem(key, value);
        }
    }
}
