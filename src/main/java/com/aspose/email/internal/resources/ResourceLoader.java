package com.aspose.email.internal.resources;

/// <summary>
/// Bundled resources: ResourceManager under the name its users call.
/// </summary>
public class ResourceLoader extends ResourceManager {
    /**
     * Its own instance, separate from ResourceManager.getInstance().
     */
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    protected ResourceLoader() {
    }

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }
}
