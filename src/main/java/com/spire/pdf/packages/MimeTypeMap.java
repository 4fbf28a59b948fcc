package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public final class MimeTypeMap extends Dictionary<String, Guid> {
    public MimeTypeMap() {
        addItem(MimeKeys.of(""), ImageCodec.EMPTY_FORMAT);
        addItem("image/png", ImageCodec.PNG);
        addItem("image/gif", ImageCodec.GIF);
        addItem("image/jpeg", ImageCodec.JPEG);
        addItem("image/tiff", ImageCodec.TIFF);
        addItem("", ImageCodec.DEFAULT_FORMAT);
        addItem(ErrorMessages27.message(""), ImageCodec.RAW_FORMAT);
        addItem("", ImageCodec.RAW_FORMAT);
        addItem(MimeKeys.of(""), ImageCodec.GENERIC_FORMAT);
    }
}
