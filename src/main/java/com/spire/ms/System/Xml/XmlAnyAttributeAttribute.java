package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Collects the XML attributes that match no other member.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlAnyAttributeAttribute {
}
