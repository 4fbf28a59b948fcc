package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the XML value of an enumeration member.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlEnumAttribute {
    /**
     * Empty by default, since an annotation member cannot default to null.
     */
    String name() default "";
}
