/*
 * Holds a pen object as an EmfPlusObject: the version in objectId, a type value, the pen data in
 * drawString and the brush in content. The class only stores what callers set.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.emfplusobjects.BrushObject;
import com.aspose.email.internal.emfplusobjects.EmfPlusObject;

/**
 * A pen object: version, type, pen data and the brush that fills the strokes.
 */
public class ImageBlock extends EmfPlusObject {
    /**
     * The version sits in an Integer inside ObjectId, so it can be null when never set.
     */
    private ObjectId objectId;
    private int type;
    /**
     * Pen data with its unit, its width and the optional fields.
     */
    private DrawString drawString;
    // the brush
    private BrushObject content;

    public ObjectId getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectId value) {
        objectId = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public DrawString getDrawString() {
        return drawString;
    }

    public void setDrawString(DrawString value) {
        drawString = value;
    }

    public BrushObject getContent() {
        return content;
    }

    public void setContent(BrushObject value) {
        content = value;
    }
}
