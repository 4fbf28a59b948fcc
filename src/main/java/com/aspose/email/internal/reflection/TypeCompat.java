package com.aspose.email.internal.reflection;

public class TypeCompat {
}
