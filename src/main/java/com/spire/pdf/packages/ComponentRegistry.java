package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Class:       ComponentRegistry
 * <p>
 * Description:
 * ComponentRegistry is a registry of components registered with a document.
 */
public class ComponentRegistry implements ServiceRegistry {

    private Hashtable components;

    private PaintMode document;

    /**
     * Create registry and associate it with the specified document.
     *
     * @param document The document the registry is associated with.
     */
    public ComponentRegistry(PaintMode document) {
        this.document = document;
        this.components = new Hashtable();
    }

    /**
     * Retrieves the instance of the specified service.
     *
     * @param serviceType The type of service.
     * @return ServiceEntry
     */
    @Override
    public ServiceEntry getService(Class serviceType) {
        return (ServiceEntry) components.get(serviceType);
    }

    /**
     * Adds a service (component) to the registry.
     *
     * @param component ServiceEntry A service to add to the registry.
     */
    @Override
    public void addService(ServiceEntry component) {
        components.put(component.getClass(), component);
    }

    /**
     * Determines a whether the registry has a service (component) registered.
     *
     * @param serviceType Class The type of service to check for.
     * @return boolean True if the service is present; otherwise false.
     */
    @Override
    public boolean hasService(Class serviceType) {
        return components.containsKey(serviceType);
    }


    @Override
    public PaintMode getContext() {
        return document;
    }


}
