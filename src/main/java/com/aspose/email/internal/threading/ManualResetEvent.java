package com.aspose.email.internal.threading;

public class ManualResetEvent {
}
