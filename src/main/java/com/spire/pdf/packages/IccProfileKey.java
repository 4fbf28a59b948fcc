package com.spire.pdf.packages;

/**
 * Identifies an ICC colour space read from a document resource: the resource's index, its profile data
 * and the number of colour components used with it.
 */
public class IccProfileKey {
    private final int resourceIndex;
    private final byte[] profileData;
    private final int componentCount;

    /**
     * profileData is stored as given, not copied.
     */
    public IccProfileKey(int resourceIndex, byte[] profileData, int componentCount) {
        this.resourceIndex = resourceIndex;
        this.profileData = profileData;
        this.componentCount = componentCount;
    }

    public int getResourceIndex() {
        return resourceIndex;
    }

    public int getComponentCount() {
        return componentCount;
    }
}
