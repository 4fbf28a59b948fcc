package com.spire.pdf.packages;

import java.net.URISyntaxException;
import java.security.CodeSource;

/**
 * The library's own code unit (.NET's Assembly): where its classes are loaded from and its name.
 */
public class ResourceLocator {
    /**
     * One instance for the whole library; the four static accessors below all return it.
     */
    private static final ResourceLocator current = new ResourceLocator(ResourceLocator.class);

    private final Class anchor;

    private ResourceLocator(Class anchor) {
        this.anchor = anchor;
    }

    public static ResourceLocator getExecutingAssembly() {
        return current;
    }

    public static ResourceLocator getCurrent() {
        return current;
    }

    public static ResourceLocator getLocator() {
        return current;
    }

    public static ResourceLocator getInstance() {
        return current;
    }

    /** A resource packed with the library (path from the class root), read into memory; null when absent. */
    public StreamBase openStream(String path) {
        // ClassLoader names take no leading slash, unlike Class.getResource paths, so one is
        // dropped.
        String name = path.startsWith("/") ? path.substring(1) : path;
        // A null class loader means the bootstrap loader, so the system loader is asked instead.
        java.io.InputStream in = this.anchor.getClassLoader() == null
                ? ClassLoader.getSystemResourceAsStream(name)
                : this.anchor.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            return StreamBase.fromInputStream(in);
        } finally {
            // Runs even when reading fails.
            try {
                in.close();
            } catch (java.io.IOException e) {
                // the bytes are already read
            }
        }
    }

    /** The name of the jar or class directory the library is loaded from. */
    public String getAssemblyName() {
        String location = getLocation();
        if (location.length() == 0) {
            return this.anchor.getPackage().getName();
        }
        String name = new java.io.File(location).getName();
        // The test dot > 0 keeps a name whose only dot leads it whole; "foo-1.2.jar" gives
        // "foo-1.2".
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The path of the jar or class directory the library is loaded from, or empty when unknown. */
    public String getLocation() {
        CodeSource source = this.anchor.getProtectionDomain().getCodeSource();
        if (source == null || source.getLocation() == null) {
            return "";
        }
        try {
            // toURI decodes escapes such as %20; the fallback path keeps them encoded.
            return new java.io.File(source.getLocation().toURI()).getPath();
        } catch (URISyntaxException e) {
            return source.getLocation().getPath();
        }
    }

    @Override
    public String toString() {
        return getAssemblyName();
    }
}
