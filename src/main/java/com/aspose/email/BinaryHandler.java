/*
 * Abstract multicast delegate whose subclasses receive a source object and a value.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class BinaryHandler extends MulticastDelegate {
   public abstract void handle(Object source, Object value);
}
