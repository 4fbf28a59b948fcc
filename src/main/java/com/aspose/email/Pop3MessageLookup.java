package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;

/**
 * Finds the sequence number of a POP3 message from its unique identifier, for the operations that
 * take either.
 */
final class Pop3MessageLookup
{
    /**
     * Holds only a static helper and is never instantiated.
     */
    private Pop3MessageLookup()
    {
    }

    /**
     * Gets the sequence number of the message with the given unique identifier.
     *
     * @throws AsposeArgumentException there is no such message
     */
    static int findSequenceNumber(CompletableRequest request, String uniqueId)
    {
        CommandRunner runner = new CommandRunner(request, uniqueId);
        runner.execute();
        // Any negative result is taken to mean that no message has this identifier.
        int number = ArrayHelper.unbox(runner.getResult(), int.class).intValue();
        if (number < 0)
        {
            throw new AsposeArgumentException("Wrong unique identifier");
        }

        return number;
    }
}
