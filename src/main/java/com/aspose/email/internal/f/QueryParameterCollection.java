package com.aspose.email.internal.f;

public class QueryParameterCollection {
}
