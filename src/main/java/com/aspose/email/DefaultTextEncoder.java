package com.aspose.email;

/**
 * The text-to-RTF encoder of a text body in the default encoding (TextCodec.encodeWith): the
 * conversion of {@link TextEncoder}.
 */
class DefaultTextEncoder extends TextEncoder {
}
