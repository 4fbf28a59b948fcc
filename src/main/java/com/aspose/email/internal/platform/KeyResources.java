package com.aspose.email.internal.platform;

import com.aspose.email.internal.numerics.Base64Utils;
import java.io.File;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/// <summary>
/// Keys and places the licence code reads from: a public key from its encoded form, and the
/// directory a class was loaded from.
/// </summary>
public final class KeyResources {
    private KeyResources() {
    }

    /// <summary>A public key from its base64 X.509 form, for the named key algorithm.</summary>
    public static PublicKey getPublicKey(String base64Key, String algorithm) throws GeneralSecurityException {
        // Throws GeneralSecurityException for an unknown algorithm or bytes that are not an X.509
        // encoded public key.
        return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(Base64Utils.fromBase64String(base64Key)));
    }

    /// <summary>The directory of the jar or class folder a class was loaded from (the current directory when unknown).</summary>
    public static String getResourceDirectory(Class<?> type) {
        try {
            java.security.CodeSource source = type.getProtectionDomain().getCodeSource();
            // The code source or its location can be null, for example for classes of the platform
            // itself. The current directory is used then.
            if (source != null && source.getLocation() != null) {
                File f = new File(source.getLocation().toURI());
                // A jar location is a file, so its folder is returned; a class folder is returned
                // as it is.
                return (f.isFile() ? f.getParentFile() : f).getAbsolutePath();
            }
        } catch (URISyntaxException | SecurityException ignored) {
            // fall back to the current directory
        }
        return new File(".").getAbsolutePath();
    }

    /// <summary>The directory for a class that cannot be loaded: its package as a path under the current directory.</summary>
    public static String getResourceDirectoryForClassName(String className) {
        int dot = className.lastIndexOf('.');
        // "a.b.C" gives a/b under the current directory; a name without a dot gives the current
        // directory itself.
        String pkg = dot < 0 ? "" : className.substring(0, dot).replace('.', File.separatorChar);
        return new File(new File("."), pkg).getAbsolutePath();
    }
}
