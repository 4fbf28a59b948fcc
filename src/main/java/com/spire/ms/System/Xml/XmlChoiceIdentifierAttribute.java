package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the member that tells which of several element choices is present.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlChoiceIdentifierAttribute {
    /**
     * Empty by default, since an annotation member cannot default to null.
     */
    String memberName() default "";
}
