/*
 * Declares a named validity check for NetworkCredential values, NamedValue session creation for a
 * host, reset and an availability check.
 */
package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

interface CredentialProvider {
    String getName();

    boolean isValid(NetworkCredential credential);
    
    NamedValue createSession(String host, NetworkCredential credential, Object userobj);
    
	void reset(Object sessionObject);
    
	boolean isAvailable();
}
