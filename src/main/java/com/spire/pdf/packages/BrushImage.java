// Stand-in: vector metafile drawing (the records played onto the page as PDF operators), not rebuilt; the metafile is drawn onto a bitmap, which is written as the image.
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfImage;

/**
 * A metafile image (Brush7) placed as a PDF image (PdfImage.fromAbstractImage).
 */
public class BrushImage extends PdfImage {
    private final Brush7 metafile;

    public BrushImage(Brush7 metafile) {
        if (metafile == null) {
            throw new NullPointerException("metafile");
        }
        this.metafile = metafile;
        save();
    }

    @Override
    public Brush7 getSource() {
        return metafile;
    }

    @Override
    public void applyFrame(int value) {
        save();
    }

    @Override
    public void save() {
        PdfBitmap bitmap = PdfBitmap.fromImage(metafile);
        bitmap.save();
        setImageData(bitmap.getImageData());
    }
}
