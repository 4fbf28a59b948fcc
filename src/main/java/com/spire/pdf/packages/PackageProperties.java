package com.spire.pdf.packages;

/**
 * The responder of a certificate status response, as it names itself: by name ([1]) or by the
 * hash of its key ([2]).
 */
public class PackageProperties {
    private final PropertyHolder2 responderId;

    public PackageProperties(PropertyHolder2 responderId) {
        this.responderId = responderId;
    }

    public PropertyHolder2 getResponderId() {
        return this.responderId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackageProperties)) {
            return false;
        }
        return this.responderId.getResources().equals(((PackageProperties) o).responderId.getResources());
    }

    @Override
    public int hashCode() {
        return this.responderId.getResources().hashCode();
    }
}
