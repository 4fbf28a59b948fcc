package com.aspose.email.internal.conversion;

public class NumberFormatter {
}
