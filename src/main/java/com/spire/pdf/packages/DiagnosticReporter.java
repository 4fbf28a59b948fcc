package com.spire.pdf.packages;

/**
 * Reports a problem found while compiling or validating a schema item to the validation handler.
 * With no handler an error is thrown and a warning is dropped.
 */
public final class DiagnosticReporter
{
    private DiagnosticReporter()
    {
    }

    /**
     * @param handler the validation handler, or null
     * @param innerException the exception behind the problem, or null
     * @param message what is wrong
     * @param item the schema item the problem is in, or null
     * @param sender what the handler is told sent the report
     * @param sourceUri the document the problem is in, or null
     * @param severity ErrorInfo2.ERROR or ErrorInfo2.WARNING
     */
    public static void report(ParentNode handler, com.spire.ms.System.Exception innerException, String message,
                              SchemaItem item, Object sender, String sourceUri, int severity)
    {
        // Built first so that a missing handler can throw it and a present handler receives it in
        // args.
        SchemaException exception = new SchemaException(message, innerException);
        ErrorInfo2 args = new ErrorInfo2(exception, severity);
        // With no handler only ERROR throws. A warning, or any other severity, is dropped.
        if (handler == null)
        {
            if (severity == ErrorInfo2.ERROR)
            {
                throw exception;
            }
        }
        else
        {
            // With a handler nothing is thrown here, even for an error; the handler decides.
            handler.dispatch(sender, args);
        }
    }
}
