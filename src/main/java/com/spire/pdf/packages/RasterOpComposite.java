package com.spire.pdf.packages;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.lang.reflect.InvocationTargetException;

/**
 * A composite that draws with one raster operation: each drawing gets a new context of the
 * given class, made from the source and destination colour models and the rendering hints.
 */
public class RasterOpComposite implements Composite {
    private final Class<? extends CompositeContext> contextClass;

    public RasterOpComposite(Class<? extends CompositeContext> contextClass) {
        this.contextClass = contextClass;
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel,
            RenderingHints hints) {
        try {
            // The context class needs a public constructor taking (ColorModel, ColorModel,
            // RenderingHints). getConstructor finds no other.
            return contextClass.getConstructor(ColorModel.class, ColorModel.class, RenderingHints.class)
                    .newInstance(srcColorModel, dstColorModel, hints);
        } catch (InvocationTargetException e) {
            // The constructor's own exception is unwrapped, so it is the reported cause.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
