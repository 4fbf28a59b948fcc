/*
 * Loads a classpath resource as a StreamBase. resolvePath joins a prefixed package name and a
 * resource name into a slash-separated path, and loadResource opens that path relative to this
 * class.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public final class ResourceLoader {
    private static String resolvePath(String basePackage, String resourceName) {
        basePackage = new StringBuilder().insert(0, DoubleByteEncoder.unscrambleString("")).append(basePackage).toString();
        if ((basePackage == null))
            throw new IllegalStateException(EncodedText.decode(""));
        if ((resourceName == null))
            throw new IllegalStateException(DoubleByteEncoder.unscrambleString(""));
        if ((resourceName.length() == 0))
            throw new IllegalStateException(EncodedText.decode(""));

        if ((basePackage.length() == 0))
            return resourceName;
        // Dots become slashes only in the package part, because the resource name is appended
        // afterwards; a package ending in a.b plus the name x.dat gives a path ending in
        // a/b/x.dat.
        basePackage = basePackage.replace('.', '/');
        int lastChar = basePackage.charAt(basePackage.length() - 1);
        if ((lastChar != '/')) {
            basePackage = new StringBuilder().insert(0, basePackage).append('/').toString();
        }
        return new StringBuilder().insert(0, basePackage).append(resourceName).toString();
    }

    public static StreamBase loadResource(String basePackage, String resourceName) {
        String path = resolvePath(basePackage, resourceName);
        // Class.getResourceAsStream resolves a path without a leading slash against this class's
        // package.
        InputStream inputStream = ResourceLoader.class.getResourceAsStream(path);
        if ((inputStream == null))
            throw new IllegalStateException(String.format(DoubleByteEncoder.unscrambleString(""), path));
        return StreamBase.fromInputStream(inputStream);
    }
}
