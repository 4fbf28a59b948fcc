package com.aspose.email.internal.g;

import com.aspose.email.internal.diagnostics.Debug;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Assertions of the verifier: Debug.Assert with a message or a composite-format message.
/// </summary>
public final class AssertHelper {
    private AssertHelper() {
    }

    public static void isTrue(boolean condition) {
        Debug.assertTrue(condition);
    }

    public static void isTrue(boolean condition, String message) {
        Debug.assertTrue(condition, message);
    }

    public static void isTrue(boolean condition, String format, String arg) {
        // The message is formatted only on failure, so a passing check builds no string.
        if (!condition) {
            Debug.fail(StringHelper.format(format, new Object[]{arg}));
        }
    }
}
