/*
 * Generic multicast delegate whose subclasses handle a single typed value.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class Callback<T> extends MulticastDelegate {
   public abstract void handle(T value);
}
