/*
 * Implements ErrorReporter2 by writing messages to the string sink returned by ServiceLocator,
 * fetching the sink again for each check and each write.
 */
package com.spire.pdf.packages;

public class ErrorLogger implements ErrorReporter2 {
    /** Reports the exception through a new logger, as error(Exception) does. */
    public static void log(Exception ex) {
        new ErrorLogger().error(ex);
    }

    @Override
    public void error(Exception ex) {
        // error and info write only when the sink reports isClosed(), while warning writes only
        // when it reports isOpen().
        if (getLogger().isClosed()) {
            getLogger().writeLine(StringHelper.formatObjects(NumberFormatter.getFormat(""), ex.toString()));
        }
    }

    private StringSink getLogger() {
        return ServiceLocator.getInstance().getConverter().getSink();
    }

    @Override
    public void error(String errorMessage, Exception ex) {
        if (getLogger().isClosed()) {
            getLogger().writeLine(StringHelper.formatObjects(TextCursor.scramble(""), errorMessage, ex.toString()));
        }
    }

    @Override
    public void warning(String warningMessage) {
        if (this.getLogger().isOpen()) {
            this.getLogger().writeLine(warningMessage);
        }
    }

    @Override
    public void info(String errorMessage) {
        if (getLogger().isClosed()) {
            // info uses writeText, so unlike the other three methods it adds no line break.
            getLogger().writeText(StringHelper.formatObjects(NumberFormatter.getFormat(""), errorMessage));
        }
    }
}
