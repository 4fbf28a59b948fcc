package com.aspose.email.internal.exceptions;

public class MetafileException {
}
