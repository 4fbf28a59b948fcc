/*
 * Holds three ConfigHolder singletons, built once when the class loads and returned by the static
 * getters; subclasses supply getCode and getParams.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public abstract class ConfigHolder {

    public static ConfigHolder emptyInstance;
    public static ConfigHolder sharedInstance;
    public static ConfigHolder defaultInstance;

    public static ConfigHolder getDefault() {
        return defaultInstance;
    }

    public static ConfigHolder getEmpty() {
        return emptyInstance;
    }

    public static ConfigHolder getShared() {
        return sharedInstance;
    }

    public abstract int getCode();

    public abstract ParamSet getParams();

    static {
        sharedInstance = new SharedConfigHolder();
        emptyInstance = new SimpleConfigHolder();
        defaultInstance = new SimpleConfigHolder("");
    }
}
