package com.aspose.email;

/**
 * The source that a {@link PropertyValue} reads its content from. Its users only hold and hand
 * it on; it carries no members of its own.
 */
interface ValueSource {
}
