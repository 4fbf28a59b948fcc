package com.aspose.email.internal.globalization;

import com.aspose.email.system.IFormatProvider;

/// <summary>
/// The format providers that callers name: the invariant culture and the current one.
/// </summary>
public final class FormatProviders {
    private FormatProviders() {
    }

    /**
     * Always the shared invariant instance.
     */
    public static IFormatProvider invariant() {
        return CultureHelper.getInvariantCulture();
    }

    public static IFormatProvider getDefault() {
        // The current thread's culture, read on each call.
        return CultureHelper.getCurrentCulture();
    }
}
