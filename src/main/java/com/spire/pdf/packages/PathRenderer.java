/*
 * Plays metafile records through a player that initRenderer builds from the metafile info,
 * playback context and font resources. initRenderer must run before getCanvas or playRecord,
 * because both use that player. The canvas comes from the player's clip handler.
 */
package com.spire.pdf.packages;

@Enabled
public class PathRenderer extends RendererBase {
    private MetafilePlayer renderer;

    @Override
    public void initRenderer() {
        this.renderer = new MetafilePlayer(getMetafileInfo(), getPlaybackContext(), getFontResources());
    }

    @Override
    public LayoutNode getCanvas() {
        return this.renderer.getClipHandler().asCanvas();
    }

    @Override
    public void playRecord() {
        // Only record type 70 does anything: it passes the current text and the record text to the
        // text handler, and every other type is skipped.
        switch (this.record.getRecordType()) {
            case 70:
                this.renderer.getTextHandler().processContentStream(this.text, getRecordText());
                return;
            default:
                return;
        }
    }

    public PathRenderer(PdfImage2 metafileInfo, OptionalContentProperties apsBuilderContext) {
        super(metafileInfo, apsBuilderContext);
    }
}
