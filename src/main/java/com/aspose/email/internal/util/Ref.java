package com.aspose.email.internal.util;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Type tests (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class Ref extends ArrayHelper {
    /**
     * Protected, so only a subclass can construct it.
     */
    protected Ref() {
    }
}
