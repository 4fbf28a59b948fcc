package com.aspose.email;

/// <summary>
/// Holder of the hidden message texts of the IMAP client.
/// This is a stand-in: the texts stay hidden, and getMessage returns the empty string.
/// </summary>
final class Messages
{
    private Messages()
    {
    }

    /// <summary>
    /// Gets a hidden message text: always the empty string in this stand-in.
    /// </summary>
    static String getMessage(byte[] data)
    {
        // The data argument is never read.
        return "";
    }
}
