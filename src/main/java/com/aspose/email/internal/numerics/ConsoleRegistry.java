package com.aspose.email.internal.numerics;

import java.util.ArrayList;

/// <summary>
/// Keeps the console streams, flushing the writers when the JVM exits, and takes objects off
/// finalization (nothing to do in Java).
/// </summary>
public final class ConsoleRegistry {
    private static final ArrayList<Object> registered = new ArrayList<Object>();
    private static boolean hooked;

    private ConsoleRegistry() {
    }

    /// <summary>Makes sure the console streams are set up.</summary>
    public static void initialize() {
        try {
            // Passing true runs Console's static initializers. This does nothing if the class is
            // already initialized.
            Class.forName(Console.class.getName(), true, ConsoleRegistry.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void register(Object stream) {
        registered.add(stream);
        // Only one shutdown hook is ever added, however many streams register. The flag is read
        // under the class lock.
        if (!hooked) {
            hooked = true;
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                public void run() {
                    flushAll();
                }
            }));
        }
    }

    /**
     * Synchronized with register, so a stream added from another thread cannot change the list
     * during the loop.
     */
    static synchronized void flushAll() {
        for (Object o : registered) {
            if (o instanceof java.io.Flushable) {
                try {
                    ((java.io.Flushable) o).flush();
                } catch (java.io.IOException ignored) {
                    // the console is going away
                }
            } else if (o instanceof com.aspose.email.internal.io.LogWriter) {
                ((com.aspose.email.internal.io.LogWriter) o).flush();
            }
        }
    }

    public static void suppressFinalize(Object obj) {
        // Throws for null and otherwise does nothing.
        GC.suppressFinalize(obj);
    }
}
