/*
 * An empty abstract base class that declares no members of its own.
 */
package com.spire.pdf.packages;

public abstract class AbstractOption {
}
