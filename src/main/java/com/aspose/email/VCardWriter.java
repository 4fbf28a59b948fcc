package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * Writes the properties of a vCard to a stream, in the form of one vCard version.
 */
interface VCardWriter
{
    /**
     * One call writes the whole property list given, for a single vCard.
     */
    void writeTo(Stream stream, VCardPropertyList properties);
}
