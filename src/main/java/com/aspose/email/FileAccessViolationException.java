/*
 * IOException subtypes for file access failures: two constructors format decoded message
 * templates, one with fileName, and the third passes fileName as the message with a cause.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.IOException;

public class FileAccessViolationException extends IOException {

        public FileAccessViolationException() {
            super(StringDecoder.decode(new byte[]{}));
        }

        public FileAccessViolationException(String fileName) {
            super(StringHelper.format(StringDecoder.decode(new byte[]{}), fileName));
        }

        public FileAccessViolationException(String fileName, Throwable exp) {
            super(fileName, exp);
        }
    }
