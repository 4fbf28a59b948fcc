package com.spire.pdf.packages;

/**
 * A presenter LayerGraphicsFactory builds on a device: it tells the layer type whose implementations go with
 * it (the member name is the one its callers use).
 */
public interface LayerPresenter {
    /**
     * Decides which layer type's implementations the factory pairs with this presenter.
     */
    LayerType getLayerType();
}
