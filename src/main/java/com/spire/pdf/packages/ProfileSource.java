/*
 * Exposes a source FlowContext and a target LinesBuilder through two getters.
 */
package com.spire.pdf.packages;

public interface ProfileSource {
   FlowContext getSource();

   LinesBuilder getTarget();
}
