package com.aspose.email.internal.globalization;

public class DateFormats {
}
