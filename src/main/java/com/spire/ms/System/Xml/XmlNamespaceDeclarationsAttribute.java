package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the namespace prefixes of the serialized element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlNamespaceDeclarationsAttribute {
}
