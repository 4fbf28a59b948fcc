package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Exception class for XML parsing errors that provides information about
 * the location of the error.
 */
@AnnotationMarker
public class XmlParseException extends BaseArgumentException {

    private String baseUri;

    public String getBaseUri() {
        return baseUri;
    }

    private String detail;

    private int linePosition;

    public int getLinePosition() {
        return linePosition;
    }

    private int lineNumber;

    public int getLineNumber() {
        return lineNumber;
    }

    /**
     * Constructor with explicit location information.
     *
     * @param   format
     *              Format used to build the message.
     *
     * @param   errorMessage
     *              The error message associated with this exception.
     *
     * @param   inner
     *              Original exception that may be wrapped in XmlParseException.
     *
     * @param   lineNumber
     *              Line where the error occurred.
     *
     * @param   linePosition
     *              Position in the line where the error occurred.
     *
     * @param   baseUri
     *              URI of the source where the error occurred.
     */
    public XmlParseException(String format, String errorMessage, com.spire.ms.System.Exception inner,
            int lineNumber, int linePosition, String baseUri) {
        super(XmlParseException.formatMessage(format, errorMessage, lineNumber, linePosition, baseUri), inner);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
        this.baseUri = baseUri;
    }

    /**
     * Constructor with error message.
     *
     * @param   errorMessage
     *              The error message associated with this exception.
     *
     * @param   inner
     *              Original exception that may be wrapped in XmlParseException.
     */
    public XmlParseException(String errorMessage, com.spire.ms.System.Exception inner) {
        this("", errorMessage, inner, 0, 0, (String) null);

    }

    public XmlParseException(String errorMessage) {
        this(errorMessage, (com.spire.ms.System.Exception) null);
    }


    /**
     * Default constructor.
     */
    public XmlParseException() {

        this(StringHelper.EMPTY_STRING, (com.spire.ms.System.Exception) null);
    }

    /**
     * Constructor with source information.
     *
     * @param   message
     *              Error message for this exception.
     *
     * @param   inner
     *              Original exception which is wrapped in this XmlParseException.
     *
     * @param   source
     *              XPathNavigator providing information about
     *              exact place in XML where error occurred.
     */
    public XmlParseException(String message, com.spire.ms.System.Exception inner, XPathNavigator source)
    {
        super(XmlParseException.buildMessage(message, source), inner);

        LineInfo2 iLineInfo = (source instanceof LineInfo2) ? (LineInfo2) source : null;

        this.lineNumber = iLineInfo != null ? iLineInfo.getLineNumber() : 0;
        this.linePosition = iLineInfo != null ? iLineInfo.getLinePosition() : 0;
        this.baseUri = source != null ? source.getBaseURI() : StringHelper.EMPTY_STRING;
    }

    /**
     * Builds the originally requested error message with line number,
     * line position, and URI where the error occurred.
     *
     * @param   message
     *              Original user-requested message.
     *
     * @param   source
     *              XPathNavigator identifying exact line where error occurred.
     *
     * @return  Error message with line number where error occurred.
     */
    public static String buildMessage(String message, XPathNavigator source)
    {
        int lineNumber = 0;
        int linePosition = 0;
        String uri = StringHelper.EMPTY_STRING;

        LineInfo2 lineInfo = source instanceof LineInfo2 ? (LineInfo2) source : null;
        lineNumber = lineInfo != null ? lineInfo.getLineNumber() : 0;
        linePosition = lineInfo != null ? lineInfo.getLinePosition() : 0;

        uri = source != null ? source.getBaseURI() : StringHelper.EMPTY_STRING;

        if (lineNumber != 0)
        {
            return XmlParseException.formatMessage(LongParser.decodeString(""), message, lineNumber, linePosition, uri);
        }

        return XmlParseException.formatMessage(TagNames.decode(""), message, lineNumber, linePosition, uri);
    }

    /**
     * Formats the specified message to include the specified
     * line information.
     */
    public static String formatMessage(String format, String message, int line, int column, String sourceUri)
    {
        return StringHelper.formatWith(
                ContextHolder.getCachedInvariant(),
                format,
                message,
                sourceUri,
                IntParser.format(line, ContextHolder.getCachedInvariant()),
                IntParser.format(column, ContextHolder.getCachedInvariant())
        );
    }

    /**
     * Adds further description to the error message
     * after the exception was already created.
     */
    public void appendDetail(String detail)
    {
        this.detail = StringHelper.concatStrings(this.detail, detail);
    }

    @Override
    public String getMessage() {
         if (detail != null) {
            return StringHelper.concatAll(super.getMessage(), detail);
        }
        else {
            return super.getMessage();
        }
    }
}
