package com.aspose.email.internal.numerics;

public class Base64Utils {
}
