package com.aspose.email.internal.generics;

public class DefaultComparer {
}
