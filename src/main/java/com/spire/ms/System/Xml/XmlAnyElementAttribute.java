package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Collects the XML elements that match no other member.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlAnyElementAttribute {
    String name() default "";

    String namespace() default "";

    /**
     * Default -1 means no order; the collection's getOrder skips any negative value.
     */
    int order() default -1;
}
