package com.aspose.email.internal.platform;

public class KeyResources {
}
