package com.aspose.email.internal.helpers;

public class ArrayExtensions {
}
