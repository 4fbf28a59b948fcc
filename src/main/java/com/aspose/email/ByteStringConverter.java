package com.aspose.email;

import java.nio.charset.StandardCharsets;

/// <summary>
/// Turns the stored text of a response body back into a string, and gives the texts of the
/// evaluation notice. The notice texts are hidden strings: this holder gives them through
/// StringDecoder, whose stand-in returns the empty string.
/// </summary>
final class ByteStringConverter
{
    private ByteStringConverter()
    {
    }

    /// <summary>
    /// Gets the text stored as UTF-8 bytes.
    /// </summary>
    static String fromBytes(byte[] data)
    {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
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
