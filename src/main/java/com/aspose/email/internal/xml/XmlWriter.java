package com.aspose.email.internal.xml;

public class XmlWriter {
}
