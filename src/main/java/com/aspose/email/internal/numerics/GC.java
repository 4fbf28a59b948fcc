package com.aspose.email.internal.numerics;

/// <summary>
/// .NET System.GC. Java has no finalizer queue to take an object off, so SuppressFinalize has nothing to do.
/// </summary>
public final class GC {
    private GC() {
    }

    public static void suppressFinalize(Object obj) {
        // Only a null argument has an effect: it throws.
        if (obj == null) {
            throw new NullPointerException("obj");
        }
    }

    public static void SuppressFinalize(Object obj) {
        suppressFinalize(obj);
    }

    public static void collect() {
        // System.gc is only a request to the JVM.
        System.gc();
    }
}
