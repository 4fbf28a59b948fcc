package com.spire.pdf.packages;

/**
 * Where a change of a page's content took place, as {@link ContentChangeArgs} tells it: the
 * appearance of an annotation or a form field (its appearance stream) is the one told apart.
 */
public enum AnnotOrFieldPlace {
    /**
     * The only place this enum names.
     */
    Appearance
}
