/*
 * Keeps the drawing state, a save/restore stack of it and the current point for a metafile being
 * drawn, forwarding pen and stroking changes to the RenderTarget sink. The ObjectHandleTable is
 * prepared in the constructor and shared with the first DrawingState.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

@Recordable
public class MetafileRecorder {

    private Stack stateStack = new Stack();
    private RenderTarget sink;
    private ObjectHandleTable stream;
    private FloatPoint currentPoint = FloatPoint.zero();
    private DrawingState currentState;

    public ObjectHandleTable getStream() {
        return this.stream;
    }

    /**
     * EMF tables start with their default objects; otherwise the table reserves as many handles as
     * metafileInfo.getFrameCount() reports.
     */
    public MetafileRecorder(PdfImage2 metafileInfo, RenderTarget sink, boolean isEmf) {
        this.stream = new ObjectHandleTable(isEmf);
        if (isEmf) {
            this.getStream().initDefaults();
        } else {
            this.getStream().reserveHandles(metafileInfo.getFrameCount());
        }

        this.currentState = new DrawingState(this.getStream(), metafileInfo, isEmf);
        this.sink = sink;
    }


    /**
     * Must pair with an earlier saveState; the live state is replaced by the pushed one, dropping
     * changes made since.
     */
    public void restoreState() {
        this.currentState = (DrawingState) this.stateStack.pop();
    }

    /**
     * Pushes the live state and continues on a copy, so later changes leave the saved state
     * untouched.
     */
    public void saveState() {
        this.stateStack.push(this.currentState);
        this.currentState = this.currentState.copy();
    }

    public DrawingState getCurrentState() {
        return this.currentState;
    }

    public FloatPoint getCurrentPoint() {
        return this.currentPoint;
    }

    public void setCurrentPoint(FloatPoint value) {
        this.currentPoint = value;
    }


    /**
     * Only records the point; endStroke additionally turns stroking off in the sink.
     */
    public void moveTo(FloatPoint point, boolean endStroke) {
        this.setCurrentPoint(point);
        if (endStroke) {
            this.sink.setStroking(false);
        }

    }


    public void lineTo(FloatPoint point) {
        this.sink.setPenPosition(point);
        this.setCurrentPoint(point);
    }


}
