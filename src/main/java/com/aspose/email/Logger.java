/*
 * A named logger that sends each entry to a collection of appenders and filters by a severity
 * level. The text write paths lead into write(text, e, level), which builds one LogEntry per
 * appender and swallows runtime exceptions, so a failing appender neither stops the others nor
 * reaches the caller. dispose disposes and drops the appenders, after which writes do nothing.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.IDisposable;

public final class Logger implements IDisposable {
    private static final Logger debugLogger = null;
    private AppenderCollection appenders = new AppenderCollection();
    private LogLevel severity;

    public final LogLevel getSeverity() {
        return severity;
    }

    public final void setSeverity(LogLevel value) {
        severity = value;
    }

    public final String getName() {
        return name;
    }

    private final String name;

    public final AppenderCollection getAppenders() {
        return appenders;
    }

    public final void setAppenders(AppenderCollection value) {
        appenders = value;
    }

    /**
     * A null appender array is treated as empty. Each appender's header is written once here, and
     * a failing header is ignored.
     */
    Logger(String name, LogLevel minLevel, IAppender... appenders) {
        if (appenders == null) {
            appenders = new IAppender[0];
        }
        this.appenders.addRange(Array.toGenericList(appenders));

        this.name = name;
        severity = minLevel;

        for (IAppender item : this.appenders) {
            try {
                item.appendHeader();
            } catch (RuntimeException ignored) {
            }
        }
    }

    Logger() {
        this(StringDecoder.decode(new byte[] {}), LogLevel.Debug,
                new DebugAppender());
    }

    public static Logger getDebug() {
        return debugLogger;
    }

    /**
     * True when the given level's ordinal is at or below severity. With severity Information (2),
     * Debug (1) passes and Error (4) does not.
     */
    public final boolean isEnabled(LogLevel logLevel) {
        return LogLevel.op_LessThanOrEqual(logLevel, severity);
    }

    public final void writeLine() {
        writeLine("");
    }

    public final void writeLine(String text) {
        write(StringHelper.concat(new String[] { text, StringDecoder.decode(new byte[] {}) }), null, severity);
    }

    /**
     * A null object is ignored. A LogEntry goes to the appenders unchanged, followed by
     * writeLine(). Anything else is logged as its toString plus the same suffix writeLine(String)
     * adds, at the current severity.
     */
    public final void writeLine(java.lang.Object obj) {
        if (obj == null) {
            return;
        }

        LogEntry entry = ArrayHelper.asType(obj, LogEntry.class);
        if (entry != null) {
            if (appenders != null) {
                for (IAppender nAppender : appenders) {
                    try {
                        nAppender.append(entry);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
            writeLine();
        } else {
            write(StringHelper.concat(new String[] { obj.toString(), StringDecoder.decode(new byte[] {}) }), null,
                    severity);
        }
    }

    /**
     * A format error from StringHelper.format is swallowed and nothing is written.
     */
    public final void writeFormat(String format, java.lang.Object... args) {
        try {
            write(StringHelper.format(format, args));
        } catch (RuntimeException ignored) {
        }
    }

    public final void write(String text) {
        write(text, null, severity);
    }

    public final void write(String text, Exception e) {
        write(text, e, severity);
    }

    public final void write(String text, Exception e, LogLevel level) {
        // Null or empty text is dropped before any appender sees it.
        if (StringHelper.isNullOrEmpty(text)) {
            return;
        }

        try {
            if (appenders != null) {
                for (IAppender nAppender : appenders) {
                    try {
                        nAppender.append(new LogEntry(text, e, level));
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    public final void write(java.lang.Object obj) {
        write(obj.toString(), null, severity);
    }

    public final void writeIf(boolean condition, String text) {
        if (condition) {
            write(text, null, severity);
        }
    }

    public final void writeIf(boolean condition, java.lang.Object obj) {
        writeIf(condition, obj, null);
    }

    public final void writeIf(boolean condition, java.lang.Object obj, Exception object) {
        if (condition && obj != null) {
            write(obj.toString(), object, severity);
        }
    }

    public final void writeIf(LogLevel condition, String text) {
        writeIf(condition, text, null);
    }

    /**
     * Logs at the level being tested rather than at severity, and only when isEnabled accepts that
     * level.
     */
    public final void writeIf(LogLevel condition, String text, Exception object) {
        if (isEnabled(condition)) {
            write(text, object, condition);
        }
    }

    /**
     * Sets appenders to null after clearing, which the null checks in the write paths rely on. A
     * second call finds null and does nothing.
     */
    @Override
    public final void dispose() {
        if (appenders != null) {
            for (IAppender item : appenders) {
                ((Appender) item).dispose();
            }
            appenders.clear();
            appenders = null;
        }
    }
}
