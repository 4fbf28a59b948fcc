package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Leaves the member out of XML serialization.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlIgnoreAttribute {
}
