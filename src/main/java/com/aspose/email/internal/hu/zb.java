package com.aspose.email.internal.hu;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Type tests and casts (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class zb extends ArrayHelper {
    /**
     * Protected: only this package and subclasses can construct it.
     */
    protected zb() {
    }

    public static <T> T d(Object value, Class<T> type) {
        return unbox(value, type);
    }
}
