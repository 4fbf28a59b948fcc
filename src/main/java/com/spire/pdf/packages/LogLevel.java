/*
 * Int constants for two log levels, each registered with EnumBase when the class loads and paired
 * with a name; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class LogLevel extends EnumBase {
    public static final int ERROR = 0;
    public static final int WARNING = 1;

    static {
        EnumBase.register(new EnumRegistration(LogLevel.class, Integer.class) {
            {
                addValue(PrinterInfo.decodeText(""), 0L);
                addValue("Warning", 1L);
            }
        });
    }

    private LogLevel() {
    }
}
