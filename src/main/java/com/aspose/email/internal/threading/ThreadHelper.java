/*
 * Keeps one settings object per thread: a ThreadLocal creates it on a thread's first getCurrent
 * call, and its culture is resolved from the JVM default locale on first read unless it was set
 * before. getName and getManagedThreadId read whichever thread calls them, not the thread the
 * object was created for.
 */
package com.aspose.email.internal.threading;

import com.aspose.email.internal.globalization.CultureHelper;
import java.util.Locale;

/// <summary>
/// The settings of the current thread (.NET Thread.CurrentThread): its culture, by default the
/// culture of the JVM's default locale.
/// </summary>
public final class ThreadHelper {
    private static final ThreadLocal<ThreadHelper> current = new ThreadLocal<ThreadHelper>() {
        @Override
        protected ThreadHelper initialValue() {
            return new ThreadHelper();
        }
    };

    private CultureHelper culture;

    private ThreadHelper() {
    }

    public static ThreadHelper getCurrent() {
        return current.get();
    }

    public CultureHelper getCulture() {
        // The default locale is read once, here, so later changes to it don't reach a thread that
        // has already read its culture.
        if (culture == null) {
            culture = CultureHelper.fromLocale(Locale.getDefault());
        }
        return culture;
    }

    public void setCulture(CultureHelper culture) {
        if (culture == null) {
            throw new NullPointerException("value");
        }
        this.culture = culture;
    }

    public String getName() {
        return Thread.currentThread().getName();
    }

    public int getManagedThreadId() {
        return (int) Thread.currentThread().getId();
    }
}
