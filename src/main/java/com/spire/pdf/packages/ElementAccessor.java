package com.spire.pdf.packages;

/**
 * Something whose custom attributes can be read, as AssemblyInfo gives them.
 */
public interface ElementAccessor {
    Object[] getCustomAttributes(boolean inherit);

    /**
     * Only the attributes of the given type.
     */
    Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit);

    boolean isDefined(RuntimeType2 attributeType, boolean inherit);
}
