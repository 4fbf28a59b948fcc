package com.spire.ms.System.Collections;

/**
 * Supplies hash codes for keys.
 */
public interface IHashCodeProvider {
    /**
     * Keys that compare equal must get the same hash code here.
     */
    int hashCode(Object obj);
}
