/*
 * Forwards one property change to each handler registered on the owning event, in list order;
 * ObservableState calls it from notifyPropertyChanged.
 */
package com.spire.pdf.packages;

public class ObservableState$1$1 extends PropertyChangedHandler {
    /**
     * Forward the event to all registered listeners.
     */
    @Override
    public void onPropertyChanged(String propertyName) {
        for (Object listener : ObservableState$1.handlersOf(this.event)) {
            ((PropertyChangedHandler) listener).onPropertyChanged(propertyName);
        }
    }

    /**
     * @param event
     */
    public ObservableState$1$1(ObservableState$1 event) {
        super();
        this.event = event;
    }

    public final ObservableState$1 event;
}
