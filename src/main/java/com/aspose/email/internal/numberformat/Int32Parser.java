package com.aspose.email.internal.numberformat;

public class Int32Parser {
}
