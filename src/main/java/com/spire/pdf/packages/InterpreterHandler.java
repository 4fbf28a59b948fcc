package com.spire.pdf.packages;

/**
 * What ServiceLocator hands the content-stream interpreter: the logging context its operator
 * handlers report to, one shared by all of them.
 */
public class InterpreterHandler {
    /**
     * Created once per handler and final, so every caller of getRenderContext shares the same log.
     */
    private final InterpreterLog renderContext = new InterpreterLog();

    public InterpreterLog getRenderContext() {
        return renderContext;
    }
}
