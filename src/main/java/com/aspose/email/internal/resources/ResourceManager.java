package com.aspose.email.internal.resources;

import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.system.io.Stream;
import java.io.InputStream;

/// <summary>
/// Resources bundled with the library (.NET Assembly.GetManifestResourceStream): a resource is
/// looked up beside the given type's class, then from the class path root; null when there is none.
/// </summary>
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    protected ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public Stream getStream(TypeDescriptor type, String name) {
        Class<?> c = type.toJavaClass();
        // A name without a leading slash is first looked up relative to the class's package; the
        // retry with a slash looks from the class path root.
        InputStream in = c.getResourceAsStream(name);
        if (in == null) {
            in = c.getResourceAsStream("/" + name);
        }
        // A missing resource gives null rather than an exception, so callers must check for null.
        return in == null ? null : Stream.fromJava(in);
    }

    public Stream getResource(TypeDescriptor type, String name) {
        return getStream(type, name);
    }

    public Stream openStream(TypeDescriptor type, String name) {
        return getStream(type, name);
    }

    public Stream getResourceStream(TypeDescriptor type, String name) {
        return getStream(type, name);
    }
}
