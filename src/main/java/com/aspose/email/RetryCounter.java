/*
 * Holds retry state in static fields shared by the whole process; the static initializer and reset
 * both set limit 48, enabled true and count 0, and getCount reads count.
 */
package com.aspose.email;

class RetryCounter
{
    private static int limit;
    private static boolean enabled;
    private static int count;

    static {
        com.aspose.email.RetryCounter.reset();
    }

    static void reset() {
        com.aspose.email.RetryCounter.limit = 48;
        com.aspose.email.RetryCounter.enabled = true;
        com.aspose.email.RetryCounter.count = 0;
    }

    static int getCount() {
        return com.aspose.email.RetryCounter.count;
    }
}
