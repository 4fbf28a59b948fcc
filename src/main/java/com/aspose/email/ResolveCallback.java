/*
 * A delegate type whose resolve method maps a NodeKind and a Context2 to a TypedValue.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class ResolveCallback extends MulticastDelegate {
    public abstract TypedValue resolve(NodeKind mapiNodeType, Context2 isRichKanku);
}
