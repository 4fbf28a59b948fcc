package com.aspose.email.internal.lang;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Casts and type tests (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class CastHelper extends ArrayHelper {
    /**
     * Protected: only subclasses and this package create instances.
     */
    protected CastHelper() {
    }
}
