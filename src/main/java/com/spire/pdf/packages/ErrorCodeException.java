package com.spire.pdf.packages;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ErrorCodeException extends ExternalComponentException {
    private int code;
    public static final int CODE_NONE = 0;

  /**
   * Default constructor.
   */
  public ErrorCodeException() {
    this(ArrayBufferAccess.defaultOrder());
  }

  /**
   * Creates a new exception with the specified error code.
   *
   * @param aErrorCode
   *          the error code.
   */
  public ErrorCodeException(int aErrorCode) {
    super();
    errorCode = aErrorCode;


  }

    public int getCode() {
        return this.errorCode;
    }

  private final int errorCode;

  private Object[] arguments;

  /**
   * Constructor that takes an error description.
   *
   * @param message
   *          the description of the error
   */
  public ErrorCodeException(String message) {
    this(ArrayBufferAccess.defaultOrder(), message);
  }

  /**
   * Construct an exception wrapping an existing exception.
   *
   * @param message
   *          the error description
   * @param cause
   *          the exception that caused this error
   */
  public ErrorCodeException(String message, Throwable cause) {
    super(message, cause);
    this.errorCode = ArrayBufferAccess.defaultOrder();

  }

  /**
   * Creates a new exception with an error code and a detailed message.
   *
   * @param code
   *          the error code.
   * @param aMessage
   *          the detail message.
   */
  public ErrorCodeException(int code, String aMessage) {
    super(aMessage);
    this.errorCode = code;

  }

  /**
   * Gets error code.
   * 
   * @return error code.
   */
  public int getErrorCode2() {
    return this.errorCode;
  }

  /**
   * Sets the arguments used for message formatting.
   *
   * @param aArgs
   *          the arguments.
   */
  public void setArguments(Object... aArgs) {
    arguments = aArgs;
  }

  /**
   * Gets argument used for message formatting.
   *
   * @return argument list.
   */
  public Object[] getArguments() {
    if (arguments == null) {
      arguments = new Object[0];
    }

    return arguments;
  }

  @Override
  public String getMessage() {
    return formatMessage(CodeTable3.getMessage(errorCode));
  }

  /**
   * Formats message based on error message and arguments.
   *
   * @param aMessage
   *          error message.
   *
   * @return formated error message.
   */
  public String formatMessage(String aMessage) {

    aMessage = applyReplacements(aMessage);
    StringBuilder result = new StringBuilder();
    Formatter formatter = new Formatter(result);
    formatter.format(Locale.getDefault(), aMessage, getArguments());
    formatter.close();

    System.out.println(MessageText.decode("") + result.toString());
    return result.toString();
  }

  /**
   * Applies a list of regex replacements stored in a static member variable.
   * 
   * @return the text with all replacements applied
   */
  public String applyReplacements(String aText)
  {
    String result = aText;
    for (ReplacementPair replacementPair : replacements)
    {
        result = result.replaceAll(replacementPair.getPattern(), replacementPair.getReplacement());
    }

    return result;
  }

  private static List<ReplacementPair> replacements = null;

  static {
    replacements = ReplacementPair.createPairs(RegexText.decode(""), MessageText.decode(""),
                                               RegexText.decode(""), MessageText.decode(""),
                                               RegexText.decode(""), MessageText.decode(""),
                                               RegexText.decode(""), MessageText.decode(""),
                                               RegexText.decode(""), MessageText.decode(""),
                                               RegexText.decode(""), MessageText.decode(""),
                                               RegexText.decode(""), MessageText.decode(""),
                                               RegexText.decode(""), MessageText.decode(""));
  }
}
