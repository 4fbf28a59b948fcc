/*
 * Multipart entity that stores the given header collection as is, rejecting null, or passes
 * headers and parts to the base class; replaceStream closes any current content stream and
 * installs the new one, null included.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

class MultipartStreamEntity extends MultipartContent {
    MultipartStreamEntity(HeaderCollection headers) {
        if (headers == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        this.headers = headers;
    }

    MultipartStreamEntity(HeaderCollection headers, List<MimeEntity> parts) {
        super(headers, parts);
    }

    final void replaceStream(Stream value) {
        if (this.contentStream != null) {
            this.contentStream.close();
            this.contentStream = null;
        }
        this.contentStream = value;

    }

}
