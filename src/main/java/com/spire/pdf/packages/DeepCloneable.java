package com.spire.pdf.packages;

/**
 * An object that can make a copy of itself and of what it holds; its classes copy
 * themselves through Object.clone, so it is Cloneable.
 */
public interface DeepCloneable extends Cloneable {
    /**
     * Returns Object, so callers cast the copy to their own type.
     */
    Object deepClone();
}
