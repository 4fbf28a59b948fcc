package com.aspose.email.internal.numberformat;

public class DoubleParser {
}
