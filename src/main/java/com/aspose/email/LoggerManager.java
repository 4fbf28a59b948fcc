/*
 * Keeps a static registry of loggers by name. addLogger and removeLogger reject a null or empty
 * name and change the registry under one lock. Lookups and createLogger use the registry without
 * taking that lock. createLogger builds a Logger, falling back to a DebugAppender when no
 * appenders are given, and stores it with set_Item.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

public class LoggerManager {
    final private static LoggerRegistry loggers = new LoggerRegistry();
    final private static Object lock = new Object();

    /**
     * The name is not validated here, so the registry's get_Item decides what an unknown or null
     * name returns.
     */
    public static Logger getLogger(String loggerName) {
        Logger result = loggers.get_Item(loggerName);
        return result;
    }

    public static void addLogger(String loggerName, Logger logger) {
        if (loggerName == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (loggerName.length() == 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }

        if (logger == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        synchronized (lock) {
            // A name already present keeps its first logger, and the new one is silently ignored.
            if (!loggers.hasLogger(loggerName)) {
                loggers.addItem(loggerName, logger);
            }
        }
    }

    public static void removeLogger(String loggerName) {
        if (loggerName == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (loggerName.length() == 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
        synchronized (lock) {
            if (loggers.hasLogger(loggerName)) {
                loggers.removeItemByKey(loggerName);
            }
        }
    }

    public static boolean containsLogger(String loggerName) {
        return loggers.hasLogger(loggerName);
    }

    /**
     * Overloads without a level default to Debug.
     */
    public static Logger createLogger(String loggerName, Appender appender) {
        return createLogger(loggerName, LogLevel.Debug, appender);
    }

    public static Logger createLogger(String loggerName, Appender... appenders) {
        return createLogger(loggerName, LogLevel.Debug, appenders);
    }

    public static Logger createLogger(String loggerName, LogLevel minLevel, Appender appender) {
        // A null appender becomes a null array, which the varargs overload treats as no appenders
        // and replaces with a DebugAppender.
        if (appender == null) {
            return createLogger(loggerName, minLevel,
                    ArrayHelper.castTo(((Appender) null), Appender[].class));
        } else {
            return createLogger(loggerName, minLevel, new Appender[] { appender });
        }
    }

    public static Logger createLogger(String loggerName, LogLevel minLevel, Appender... appenders) {
        if (loggerName == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (loggerName.length() == 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
        Logger logger;
        if (appenders == null || appenders.length == 0) {
            logger = new Logger(loggerName, minLevel, new DebugAppender());
        } else {
            logger = new Logger(loggerName, minLevel, appenders);
        }
        // Stored with set_Item rather than addItem, without the hasLogger check that addLogger
        // makes.
        loggers.set_Item(loggerName, logger);

        return logger;
    }
}
