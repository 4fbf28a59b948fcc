package com.spire.ms.core.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.Extension;

/**
 * The extensions of a certificate, found by object identifier.
 */
public class X509ExtensionCollection extends List<Extension> {
    public X509ExtensionCollection() {
    }

    /** The extension with the given object identifier, or null. */
    public Extension getExtension(String oid) {
        // Linear search in which the first extension whose name equals oid wins. A null oid throws
        // NullPointerException once the collection holds any extension.
        for (Extension extension : this) {
            if (oid.equals(extension.getName())) {
                return extension;
            }
        }
        return null;
    }
}
