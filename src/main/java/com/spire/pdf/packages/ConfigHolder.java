/*
 * Keeps one process-wide ConfigHolder and one SharedHelper, both created in the static
 * initializer. Each holder carries its own mutable font environment kind, which starts at DEFAULT.
 * The version it reports is fixed at 3.
 */
package com.spire.pdf.packages;

public class ConfigHolder {
    private FontEnvironmentKind state;
    private static SharedHelper sharedHelper;
    private static ConfigHolder instance;
    
    public int getVersion() {
        return 3;
    }
    
    public ConfigHolder() {
        this.state= FontEnvironmentKind.DEFAULT;
    }
    
    public FontEnvironmentKind getState() {
        return this.state;
    }
    
    public void setState(final FontEnvironmentKind state) {
        this.state = state;
    }
    
    /**
     * The helper is static, so every ConfigHolder, including ones built with the public
     * constructor, returns the same SharedHelper.
     */
    public SharedHelper getHelper() {
        return ConfigHolder.sharedHelper;
    }
    
    public static ConfigHolder getInstance() {
        return ConfigHolder.instance;
    }
    
    static {
        ConfigHolder.instance = new ConfigHolder();
        ConfigHolder.sharedHelper = new SharedHelper();
    }
}
