package com.aspose.email.internal.numerics;

public class GC {
}
