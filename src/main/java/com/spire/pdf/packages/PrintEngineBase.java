package com.spire.pdf.packages;

/**
 * Abstract base for layout passes. Iterates over document regions,
 * creates a graphics state for each region and hands it to the layout context.
 */
public abstract class PrintEngineBase {
    public PrinterInfo pendingResult;

    /**
     * Hook invoked for each region after the context has processed it.
     */
    public void afterLayout(LayoutContext2 context, PdfGraphicsState2 slice) {
        // no-op by default; subclasses may override
    }

    /**
     * Clears the stored printer info.
     */
    public void clearPending(LayoutContext2 context, LayoutParams params) {
        pendingResult = null;
    }

    /**
     * Returns the output for a given slice, or {@code null} if no
     * canvas should be attached.
     */
    public PdfGraphics selectNode(LayoutContext2 context, PdfGraphicsState2 slice) {
        return null;
    }

    /**
     * @return {@code true} to create the layout params with scope 1.
     */
    public boolean isSplittable() {
        return false;
    }

    /**
     * Core iteration loop. Processes regions until the event stops the loop,
     * a region becomes visible, or no further region is pending.
     */
    public boolean process(LayoutContext2 context) {
        DocumentOptions resources = (DocumentOptions) context
                .getResources().deepClone();
        TextEvent event = new TextEvent(resources);

        for (;;) {
            context.notifyText(event);

            if (event.isStopped()) {
                return true;
            }

            PdfGraphicsState2 slice = createRegion(event.getDocumentOptions());
            slice.setCanvas(selectNode(context, slice));

            try {
                context.notifyStructure(slice);
                afterLayout(context, slice);
            } finally {
                slice.dispose();
            }

            if (slice.isVisible()) {
                return true;
            }

            if (!slice.isPending()) {
                return false;
            }
        }
    }

    /**
     * Performs a full layout pass: notifies the context, stores the printer
     * info, processes the regions and records the result in the params.
     */
    public void layout(LayoutContext2 context) {
        int scope = this.isSplittable()
                ? 1
                : (context.getSettings().hasPending()
                        ? 0
                        : 2);

        LayoutParams params = new LayoutParams(scope);

        context.notifyPageChange(params);
        if (params.isHandled()) {
            context.notifyListener(params);
            return;
        }

        storeResult(context, params);
        if (params.isHandled()) {
            context.notifyListener(params);
            clearPending(context, params);
            return;
        }

        boolean anyVisible = true;
        try {
            anyVisible = process(context);
        } finally {
            try {
                context.notifyListener(params);
                params.setHandled(anyVisible | params.isHandled());
            } finally {
                clearPending(context, params);
            }
        }
    }

    private PdfGraphicsState2 createRegion(DocumentOptions resources) {
        Rect pageArea = resources.getPageBounds(pendingResult);
        Rect cropRect = new Rect(
                resources.getMargins().getLeft(),
                resources.getMargins().getTop(),
                pageArea.getWidth()
                        - (resources.getMargins().getLeft()
                        + resources.getMargins().getRight()),
                pageArea.getHeight()
                        - (resources.getMargins().getTop()
                        + resources.getMargins().getBottom()));

        return new PdfGraphicsState2(null, cropRect, pageArea, resources);
    }

    /**
     * Stores the printer info taken from the context settings.
     */
    public void storeResult(LayoutContext2 context, LayoutParams params) {
        pendingResult = context.getSettings().getPrinterInfo(
                context.getResources());
    }
}
