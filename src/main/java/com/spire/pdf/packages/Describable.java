/*
 * Declares one method through which an implementer returns a text description of itself.
 */
package com.spire.pdf.packages;

public interface Describable {

    String describe();
}
