package com.aspose.email.internal.certificates;

public class Certificate {
}
