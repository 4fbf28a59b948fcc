package com.aspose.email.internal.aa;

public class CertificateHolder {
}
