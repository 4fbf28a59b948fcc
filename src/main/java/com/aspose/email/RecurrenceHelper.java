package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.io.Stream;

/**
 * Checks made while a recurrence pattern blob is read.
 */
final class RecurrenceHelper
{
    /**
     * The pattern-type-specific field of a recurrence pattern: a 32-bit value.
     */
    private static final int TAG_SIZE = 4;

    private RecurrenceHelper()
    {
    }

    /**
     * Ensures that the reader stands before the pattern-type-specific field of the pattern:
     * throws an InvalidDataException with the given message when the blob ends before it.
     */
    static void expectTag(MapiStreamReader reader, String message)
    {
        Stream stream = reader.getStream();
        // Only checks that four bytes remain; the position is not moved, so the caller still reads
        // the field itself.
        if (stream.getLength() - stream.getPosition() < TAG_SIZE)
        {
            throw new InvalidDataException(message);
        }
    }
}
