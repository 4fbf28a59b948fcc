package com.aspose.email.internal.m;

public class CultureCalendar {
}
