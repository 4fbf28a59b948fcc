package com.aspose.email.internal.codec;

public class ContentCodec {
}
