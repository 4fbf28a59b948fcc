package com.aspose.email.internal.conversion;

public class UInt32ParserImpl {
}
