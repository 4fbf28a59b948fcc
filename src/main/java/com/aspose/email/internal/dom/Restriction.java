package com.aspose.email.internal.dom;

public class Restriction {
}
