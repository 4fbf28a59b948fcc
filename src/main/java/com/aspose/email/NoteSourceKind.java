/*
 * Registers three named integer constants, 0 to 2, with the library's enum support. This lets a
 * source kind value be turned into a name in error messages.
 */
package com.aspose.email;

// Kinds of source value held by NoteMessageConverter: 0 - MessageType, 1 - MapiNote
final class NoteSourceKind extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(NoteSourceKind.class, Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[] {}), 0L);
                addConstant(StringDecoder.decode(new byte[] {}), 1L);
                addConstant(StringDecoder.decode(new byte[] {}), 2L);
            }
        });
    }

    /**
     * Private so the class is never instantiated.
     */
    private NoteSourceKind()
    {
    }
}
