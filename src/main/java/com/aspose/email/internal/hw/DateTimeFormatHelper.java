package com.aspose.email.internal.hw;

public class DateTimeFormatHelper {
}
