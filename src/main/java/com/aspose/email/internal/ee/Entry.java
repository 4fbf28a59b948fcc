package com.aspose.email.internal.ee;

public class Entry {
}
