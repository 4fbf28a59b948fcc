package com.aspose.email.internal.core;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// String operations: the .NET-style string operations of StringHelper under the name its users call.
/// </summary>
public class Strings extends StringHelper {
    /**
     * This class adds nothing of its own; every member comes from StringHelper.
     */
    protected Strings() {
    }
}
