/*
 * Signals an argument that is out of range or invalid, and can carry the name of the offending
 * parameter; getMessage adds that name on a second line below the base message.
 */
package com.spire.pdf.packages;

public class ArgumentException2 extends Asn1Exception
{
    private String paramName;
    private static final String PARAM_NAME_FORMAT = "Parameter name: {0}";
    private static final long serialVersionUID = 6998194733006622236L;
    private static final String DEFAULT_MESSAGE = "Value does not fall within the expected range.";

    public String getParamName() {
        return this.paramName;
    }

    public ArgumentException2() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException2(final String message) {
        super(message);
    }

    public ArgumentException2(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ArgumentException2(final String message, final String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException2(final String message, final String paramName, final Throwable cause) {
        super(message, cause);
        this.paramName = paramName;
    }

    @Override
    public String getMessage() {
        // A null or empty parameter name leaves the message unchanged, so the constructors without
        // a name report only their text.
        if (this.paramName == null || this.paramName.length() <= 0) {
            return super.getMessage();
        }
        // The base message comes first, then a newline, then the formatted parameter-name line.
        return new StringBuilder().insert(0, super.getMessage()).append("\n").append(StringFormatter.format("Parameter name: {0}", this.paramName)).toString();
    }
}
