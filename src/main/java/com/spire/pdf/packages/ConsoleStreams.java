package com.spire.pdf.packages;

import java.io.PrintStream;

/**
 * The standard streams of the process, as the .NET console gives them: getError writes to System.err.
 */
public final class ConsoleStreams
{
    /**
     * One shared instance holding the System.err stream that existed when the class loaded; a
     * later System.setErr is not followed.
     */
    private static final ConsoleStreams ERROR = new ConsoleStreams(System.err);

    private final PrintStream stream;

    private ConsoleStreams(PrintStream stream)
    {
        this.stream = stream;
    }

    public static ConsoleStreams getError()
    {
        return ERROR;
    }

    public void writeLine(Object value)
    {
        stream.println(value);
    }
}
