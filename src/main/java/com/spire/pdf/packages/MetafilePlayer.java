/*
 * Holds the state of one metafile playback: a binary reader over the metafile stream, a record
 * reader layered on it, and five handler objects. Each handler is given this player, so it can
 * reach the shared readers, resources and context through its getters. Errors go to the context's
 * log sink and mark the context dirty.
 */
package com.spire.pdf.packages;

@Preserve
public class MetafilePlayer {
    private PointDataReader penHandler;
    private IndexMessages fontHandler;
    private PdfImage2 info;
    private ContentStreamProcessor2 textHandler;
    private ClipRecordHandler clipHandler;
    private BitmapRecordHandler bitmapHandler;
    private boolean enabled;
    private MetafileUnits resources;
    private OptionalContentProperties context;
    private BinaryDataReader recordReader;
    private RecordDataReader dataReader;

    public OptionalContentProperties getContext() {
        return this.context;
    }

    public MetafilePlayer(PdfImage2 metafileInfo, FloatSize size, OptionalContentProperties context) {
        this.info = metafileInfo;
        this.context = context;
        // recordReader must be built first because dataReader wraps it.
        this.recordReader = new BinaryDataReader(metafileInfo.getStream());
        this.dataReader = new RecordDataReader(this.recordReader);
        // Each handler gets this player before the constructor ends, so resources and enabled are
        // not yet set while the handlers are built.
        this.bitmapHandler = new BitmapRecordHandler(this);
        this.penHandler = new PointDataReader(this);
        this.clipHandler = new ClipRecordHandler(this, size);
        this.fontHandler = new IndexMessages(this);
        this.textHandler = new ContentStreamProcessor2(this);
        this.resources = new MetafileUnits();
        // Playback starts enabled or disabled as the context says; setEnabled can change it later.
        this.enabled = context.isPlaybackEnabled();
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public RecordSink getErrorHandler() {
        return getContext().getResource();
    }

    public void reportFormattedError(String description, String formatArgument) {
        // Logged under GENERAL at ERROR with the argument for the message, then the context is
        // flagged dirty; reportError does the same with no argument.
        getErrorHandler().log(LogCategory.GENERAL, LogLevel.ERROR, description, formatArgument);
        getContext().setDirty(true);
    }

    public void reportError(String description) {
        getErrorHandler().log(LogCategory.GENERAL, LogLevel.ERROR, description, null);
        getContext().setDirty(true);
    }

    public void handleRecord(int recordType) {
    }

    public void finishRecord(int recordType) {
        // The looked-up name is not kept; every finished record marks the context dirty, whatever
        // its type.
        CodeNames.nameForRangeCode(recordType);
        getContext().setDirty(true);
    }

    public BinaryDataReader getRecordReader() {
        return this.recordReader;
    }

    public RecordDataReader getDataReader() {
        return this.dataReader;
    }

    public PointDataReader getPenHandler() {
        return this.penHandler;
    }

    public IndexMessages getFontHandler() {
        return this.fontHandler;
    }

    public ContentStreamProcessor2 getTextHandler() {
        return this.textHandler;
    }

    public BitmapRecordHandler getBitmapHandler() {
        return this.bitmapHandler;
    }

    public ClipRecordHandler getClipHandler() {
        return this.clipHandler;
    }

    public MetafileUnits getResources() {
        return this.resources;
    }

    public PdfImage2 getInfo() {
        return this.info;
    }
}
