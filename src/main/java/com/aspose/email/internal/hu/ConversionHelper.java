package com.aspose.email.internal.hu;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Casts, boxing and C# numeric casts: ArrayHelper under the name its users call.
/// </summary>
public class ConversionHelper extends ArrayHelper {
    protected ConversionHelper() {
    }

    /// <summary>The C# (long) cast of a single: the fraction is dropped.</summary>
    public static long castFloatToLong(float value, int typeCode) {
        // Truncates toward zero: 2.9f gives 2, -2.9f gives -2, and NaN gives 0.
        return (long) value;
    }
}
