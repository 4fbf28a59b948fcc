package com.spire.pdf.packages;

import java.util.Locale;

/**
 * A thread and its per-thread settings: the formatting culture, the user-interface culture, the
 * context state and the permission toggle. {@link #getInstance()} (and its other names) give the
 * settings of the calling thread; the constructor makes a new thread that runs an action once started.
 */
public class ConfigManager {
    private static final ThreadLocal<ConfigManager> CURRENT = new ThreadLocal<ConfigManager>() {
        @Override
        protected ConfigManager initialValue() {
            return new ConfigManager(Thread.currentThread());
        }
    };

    private final Thread thread;
    private ContextHolder culture;
    private ContextHolder uiCulture;
    private State state;
    private PermissionToggle permissionToggle;

    /**
     * The context state of a thread.
     */
    public static final class State {
        private final ContextHandle context = new ContextHandle();

        public ContextHandle getContext() {
            return context;
        }
    }

    private ConfigManager(Thread thread) {
        this.thread = thread;
    }

    public ConfigManager(final Runnable action) {
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                action.run();
            }
        });
        this.thread.setDaemon(true);
    }

    public static ConfigManager getInstance() {
        return CURRENT.get();
    }

    public static ConfigManager getCurrent() {
        return getInstance();
    }

    public static ConfigManager current() {
        return getInstance();
    }

    public static ConfigManager getSettings() {
        return getInstance();
    }

    public static void pause(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void start() {
        thread.start();
    }

    public void stop() {
        thread.interrupt();
    }

    public ContextHolder getCulture() {
        if (culture == null) {
            // the culture table's names are hidden strings, so the JVM's locale may name no culture
            // the table knows: the invariant culture then stands for it
            try {
                culture = ContextHolder.fromLocale(Locale.getDefault(Locale.Category.FORMAT));
            } catch (ArgumentException2 e) {
                culture = ContextHolder.getInvariantCulture();
            }
        }
        return culture;
    }

    public void setCulture(ContextHolder value) {
        culture = value;
    }

    public ContextHolder getCurrentCulture() {
        return getCulture();
    }

    public ContextHolder currentCulture() {
        return getCulture();
    }

    public void setThreadCulture(ContextHolder value) {
        setCulture(value);
    }

    public ContextHolder getContext() {
        return getCulture();
    }

    public void setContext(ContextHolder value) {
        setCulture(value);
    }

    public ContextHolder getNumberFormat() {
        return getCulture();
    }

    public ContextHolder getUiCulture() {
        if (uiCulture == null) {
            uiCulture = ContextHolder.fromLocale(Locale.getDefault(Locale.Category.DISPLAY));
        }
        return uiCulture;
    }

    public void setUiCulture(ContextHolder value) {
        uiCulture = value;
    }

    public ContextHolder optionalCalendars() {
        return getUiCulture();
    }

    public State getState() {
        if (state == null) {
            state = new State();
        }
        return state;
    }

    public PermissionToggle getPermissionToggle() {
        if (permissionToggle == null) {
            permissionToggle = new PermissionToggle();
        }
        return permissionToggle;
    }

    /**
     * Drops the cultures set on this thread, so that the defaults apply again.
     */
    public void reset() {
        culture = null;
        uiCulture = null;
    }
}
