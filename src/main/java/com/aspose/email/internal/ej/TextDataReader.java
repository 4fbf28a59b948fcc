package com.aspose.email.internal.ej;

public class TextDataReader {
}
