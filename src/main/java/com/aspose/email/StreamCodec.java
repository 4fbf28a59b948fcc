package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

/**
 * Turns an RTF document into plain text (the text of the HTML it converts to), written in the
 * codec's encoding.
 */
class StreamCodec extends StreamDecoder {
    @Override
    String convertRtf(MemoryStream rtf) {
        // The RTF is converted to HTML first, and the plain text is taken from that HTML.
        return new HtmlBodyRenderer().toPlainText(super.convertRtf(rtf), false);
    }
}
