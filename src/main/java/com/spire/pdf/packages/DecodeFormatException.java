package com.spire.pdf.packages;

/**
 * Thrown when XML text is not well formed or cannot be read or written: carries the line and
 * position in the source (0 when unknown) and the source URI.
 */
public class DecodeFormatException extends com.spire.ms.System.Exception
{
    private int lineNumber;
    private int linePosition;
    private String sourceUri;

    public DecodeFormatException(String message)
    {
        // Line and position stay 0, and the source URI stays null.
        super(message);
    }

    public DecodeFormatException(String message, Throwable inner, int lineNumber, int linePosition)
    {
        super(withPosition(message, lineNumber, linePosition), inner);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    public DecodeFormatException(LineInfo2 lineInfo, String sourceUri, String message)
    {
        // A null lineInfo, or one without line info, gives 0 for both.
        this(message, null,
                lineInfo != null && lineInfo.hasLineInfo() ? lineInfo.getLineNumber() : 0,
                lineInfo != null && lineInfo.hasLineInfo() ? lineInfo.getLinePosition() : 0);
        // This is set after this(...), so the URI is not part of the message.
        this.sourceUri = sourceUri;
    }

    private static String withPosition(String message, int lineNumber, int linePosition)
    {
        if (lineNumber == 0)
        {
            return message;
        }
        return message + " Line " + lineNumber + ", position " + linePosition + ".";
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    public int getLinePosition()
    {
        return linePosition;
    }

    public String getSourceUri()
    {
        return sourceUri;
    }
}
