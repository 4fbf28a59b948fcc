package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Several XmlElementAttribute values on one member.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlElementMoreAttribute {
    XmlElementAttribute[] value();
}
