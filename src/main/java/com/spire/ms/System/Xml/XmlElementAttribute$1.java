package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Several XmlElementAttribute values on one member, under the name MemberInfo reads them by
 * (getAttributes); XmlElementMoreAttribute is the container the repeated annotation uses.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlElementAttribute$1 {
    /**
     * It is named getAttributes, not value, so Java does not take this as the container for
     * repeats.
     */
    XmlElementAttribute[] getAttributes();
}
