/*
 * Delegate type invoked with a Node2 and a Context2, returning a TypedValue.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class ResolverDelegate extends MulticastDelegate {

    public abstract TypedValue Invoke(Node2 container, Context2 context);

}
