/*
 * Contract for looking up, storing and enumerating PropertyHolder2 values keyed by AlgorithmId.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public interface ElementStore {
   Enumeration enumerateElements();

   PropertyHolder2 lookup(AlgorithmId key);

   void store(AlgorithmId key, PropertyHolder2 value);
}
