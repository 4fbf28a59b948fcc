/*
 * Runtime exception that records the key, bundle name, locale and class loader of a failed
 * localized lookup. getFullMessage builds a longer message from these on its first call and
 * returns the cached text afterwards. The fields are final, so the cache never goes stale.
 */
package com.spire.pdf.packages;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;

/**
 * 本地化加载异常
 */
public class LocalizedLoadException extends RuntimeException {
    public final String key;
    public final String bundleName;
    public final Locale locale;
    public final ClassLoader classLoader;
    private String fullMessage;

    public String getKey() {
        return key;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public String getFullMessage() {
        // String concatenation turns a null bundle name, key or locale into the text null.
        if (fullMessage == null) {
            fullMessage = CssText.decodeText("") + bundleName + TextUtils.decodeText("") + key + CssText.decodeText("") + locale + "";
            // A null or non-URL class loader adds no URL part. Otherwise each URL is followed by a
            // space, so two URLs end with a trailing space.
            if (classLoader instanceof URLClassLoader) {
                final URL[] urls = ((URLClassLoader) classLoader).getURLs();
                fullMessage = fullMessage + TextUtils.decodeText("");
                for (int i = 0, len = urls.length; i != len; ++i) {
                    fullMessage += urls[i] + " ";
                }
            }
        }
        return fullMessage;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getBundleName() {
        return bundleName;
    }

    /**
     * 异常
     *
     * @param message     消息
     * @param cause       原因
     * @param key         键
     * @param bundleName  资源束名称
     * @param locale      语言环境
     * @param classLoader 类加载器
     */
    public LocalizedLoadException(String message, Throwable cause, String key, String bundleName, Locale locale, ClassLoader classLoader) {
        // Both constructors store the same four fields; the other one omits the cause.
        super(message, cause);
        this.key = key;
        this.bundleName = bundleName;
        this.locale = locale;
        this.classLoader = classLoader;
    }


    /**
     * 异常
     *
     * @param message     消息
     * @param key         键
     * @param bundleName  资源束名称
     * @param locale      语言环境
     * @param classLoader 类加载器
     */
    public LocalizedLoadException(String message, String key, String bundleName, Locale locale, ClassLoader classLoader) {
        super(message);
        this.key = key;
        this.bundleName = bundleName;
        this.locale = locale;
        this.classLoader = classLoader;
    }
}
