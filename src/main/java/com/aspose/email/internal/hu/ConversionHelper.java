package com.aspose.email.internal.hu;

public class ConversionHelper {
}
