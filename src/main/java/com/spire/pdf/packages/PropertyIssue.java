package com.spire.pdf.packages;

/**
 * The vendor prefix a property name was written with (-webkit-, -moz-, -ms-, -o-), which
 * {@link PropertyNames#normalize} takes off the name; NONE for a plain name.
 */
public enum PropertyIssue {
    /**
     * Also the result for a null name.
     */
    NONE,
    WEBKIT,
    MOZ,
    MS,
    O
}
