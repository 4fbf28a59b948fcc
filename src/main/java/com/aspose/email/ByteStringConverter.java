package com.aspose.email;

/// <summary>
/// A hidden-string holder. Stand-in: every member returns the empty string (the notice texts
/// through StringDecoder, whose stand-in returns it too); the strings stay hidden.
/// </summary>
final class ByteStringConverter
{
    private ByteStringConverter()
    {
    }

    /// <summary>
    /// Gets the text that the bytes hide (hidden).
    /// </summary>
    static String fromBytes(byte[] data)
    {
        return "";
    }

    static String toText(byte[] data)
    {
        return fromBytes(data);
    }

    /// <summary>
    /// Gets the first line of the evaluation notice (hidden).
    /// </summary>
    static String getHeaderText()
    {
        return StringDecoder.decode(new byte[] {});
    }

    /// <summary>
    /// Gets the body of the evaluation notice (hidden).
    /// </summary>
    static String getNoticeText()
    {
        return StringDecoder.decode(new byte[] {});
    }

    /// <summary>
    /// Gets the text that the evaluation notice adds to the subject (hidden).
    /// </summary>
    static String getSubjectSuffix()
    {
        return StringDecoder.decode(new byte[] {});
    }

    /// <summary>
    /// Gets the last line of the evaluation notice (hidden).
    /// </summary>
    static String getFooterText()
    {
        return StringDecoder.decode(new byte[] {});
    }

    /// <summary>
    /// Gets the short evaluation notice added to a message's body (hidden).
    /// </summary>
    static String getShortMessage()
    {
        return StringDecoder.decode(new byte[] {});
    }

    /// <summary>
    /// Gets the first part of the evaluation disclaimer (hidden).
    /// </summary>
    static String getDisclaimerLead()
    {
        return StringDecoder.decode(new byte[] {});
    }

    /// <summary>
    /// Gets the last part of the evaluation disclaimer (hidden).
    /// </summary>
    static String getDisclaimerTail()
    {
        return StringDecoder.decode(new byte[] {});
    }
}
