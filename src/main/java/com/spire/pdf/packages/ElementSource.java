/*
 * Declares one operation that produces a collection of elements from a KeyMaterial argument and
 * may throw ParseException3.
 */
package com.spire.pdf.packages;

import java.util.Collection;

public interface ElementSource
{
   Collection collect(KeyMaterial audioRecorderParameters) throws ParseException3;
}
