/*
 * Acts as a marker-driven stream node with one start marker and three end markers, delegating to
 * two child scanners: a PageStateNode and an OverlayStateNode. When a child finishes,
 * onChildCompleted copies that child's result into primaryState for a page child or secondaryState
 * for an overlay child. reset replaces both holders with empty ones before the base class resets.
 */
package com.spire.pdf.packages;

public class FormStateNode extends StreamFilter2
{

    private DefinitionHolder primaryState;
    private DefinitionHolder secondaryState;

@Override
    public void reset()
    {
        // Fresh holders are created instead of being cleared, so a holder already taken by a
        // caller keeps its contents after this node is reused.
        primaryState = new DefinitionHolder();
        secondaryState = new DefinitionHolder();
        super.reset();
    }

public DefinitionHolder getSecondaryState()
    {
        return secondaryState;
    }

public void setPrimaryState(DefinitionHolder value)
    {
        this.primaryState = value;
    }

@Override
    public void advance(int currentPosition)
    {
        super.advance(currentPosition);
    }

public void setSecondaryState(DefinitionHolder value)
    {
        this.secondaryState = value;
    }

public FormStateNode(FilterContext context, StreamFilter2 parent)
    {
        super(context, parent);

        startMarkers = new byte[1][];
        startMarkers[0] = CharsetDecoder2.getDefault().getBytes(
            TagAttributes.decodeString(""));

        endMarkers = new byte[3][];
        endMarkers[0] = CharsetDecoder2.getDefault().getBytes(
            CloseTag.decodeString(""));
        endMarkers[1] = CharsetDecoder2.getDefault().getBytes(
            TagAttributes.decodeString(""));
        endMarkers[2] = CharsetDecoder2.getDefault().getBytes(
            CloseTag.decodeString(""));

        // The page scanner is listed before the overlay scanner; both report back to this node
        // through onChildCompleted.
        setScanners(new MarkerScanner[] {new PageStateNode(context, this), new OverlayStateNode(context, this)});

    }

    public DefinitionHolder getPrimaryState()
    {
        return primaryState;
    }

    @Override
    public void onChildCompleted(Object sender)
    {
        // tryCast yields null when the sender is not of the requested type. A page child is
        // checked first, then an overlay child, and any other sender leaves both states untouched.
        // The base handler runs in every case.
        PageStateNode pageStateHandler = VariantConverter.tryCast(sender, PageStateNode.class);

        if (pageStateHandler != null)
        {
            FormStateNode od = this;
            // The child's holder reference is stored, not copied. A later reset of the child
            // assigns it a new holder, so the one kept here is not cleared.
            od.primaryState = pageStateHandler.getState();
        }
        else
        {
            OverlayStateNode overlayHandler = VariantConverter.tryCast(sender, OverlayStateNode.class);
            if (overlayHandler != null)
            {
                this.secondaryState = overlayHandler.getDefinition();
            }
        }
        super.onChildCompleted(sender);
    }

}
