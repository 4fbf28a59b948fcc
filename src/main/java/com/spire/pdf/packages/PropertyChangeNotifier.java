/*
 * Keeps an ordered list of distinct, non-null listeners and calls each in turn when a property
 * change is fired; null and duplicate registrations are ignored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PropertyChangeNotifier implements PropertyChangeSource {
    private ArrayList listeners = new ArrayList();

    public void firePropertyChanged(Object source, String propertyName) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            PropertyChangedListener listener = (PropertyChangedListener) it.next();
            // Exceptions from a listener are swallowed so the remaining listeners are still
            // called.
            try {
                listener.accept(source, propertyName);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public void removeListener(PropertyChangedListener propertyChangedListener) {
        if (propertyChangedListener == null) {
            return;
        }
        listeners.remove(propertyChangedListener);
    }

    @Override
    public void addListener(PropertyChangedListener propertyChangedListener) {
        if (propertyChangedListener == null) {
            return;
        }
        // A listener already present is not added twice, so it is called once per event.
        if (listeners.contains(propertyChangedListener)) {
            return;
        }
        msArrayList.add(listeners, propertyChangedListener);
    }
}
