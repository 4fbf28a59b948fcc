/*
 * Abstract pair that reports whether something is active and closes it.
 */
package com.aspose.email;

abstract class Lifecycle {
    public abstract boolean isActive();

    public abstract void close();
}
