package com.aspose.email.internal.f;

import com.aspose.email.internal.collections.QueryParams;

/// <summary>
/// The parameters of a query string: QueryParams under the name its users call.
/// </summary>
public class QueryParameterCollection extends QueryParams {
    /**
     * Adds no state or behavior of its own to QueryParams.
     */
    public QueryParameterCollection() {
    }
}
