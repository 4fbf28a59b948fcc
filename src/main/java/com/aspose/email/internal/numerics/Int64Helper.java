package com.aspose.email.internal.numerics;

public class Int64Helper {
}
