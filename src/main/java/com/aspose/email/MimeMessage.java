package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A whole MIME message as the reader builds it: its header block and either its raw body or its parts.
 */
class MimeMessage extends MultipartStreamEntity {
    MimeMessage(HeaderCollection headers) {
        super(headers);
    }

    MimeMessage(HeaderCollection headers, List<MimeEntity> parts) {
        super(headers, parts);
    }
}
