/*
 * Multicast delegate whose implementations judge a string together with an int argument.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class ImapValidationDelegate extends MulticastDelegate {

    public abstract boolean validate(String str, int i);

}
