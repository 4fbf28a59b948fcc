package com.aspose.email.internal.globalization;

import com.aspose.email.system.IFormatProvider;

/// <summary>
/// The cultures of CultureHelper under the name its users call, and the culture a format provider stands for.
/// </summary>
public final class CultureInfoHelper {
    private CultureInfoHelper() {
    }

    public static CultureHelper getCurrentCulture() {
        return CultureHelper.getCurrentCulture();
    }

    public static IFormatProvider getCulture(IFormatProvider provider) {
        // A null provider means the current thread's culture. Any other provider is returned
        // unchanged.
        return provider == null ? CultureHelper.getCurrentCulture() : provider;
    }
}
