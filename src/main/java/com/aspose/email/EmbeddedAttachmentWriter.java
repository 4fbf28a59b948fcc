package com.aspose.email;

/**
 * A reader of an entry of an attached object's storage whose property belongs to the attachment that
 * holds the object rather than to the object: DocumentPropertyWriter hands such a reader the attachment.
 */
abstract class EmbeddedAttachmentWriter implements MapiPropertyParser
{
}
