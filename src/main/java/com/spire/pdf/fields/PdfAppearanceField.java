/*
 * Base for form fields whose look lives in a widget appearance. When the widget raises its
 * appearance event, the field is in a form and no normal appearance exists yet, the handler passes
 * the widget's normal template to drawAppearance. drawAppearance paints nothing here, so
 * subclasses override it.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.EventArgs;
import com.spire.pdf.packages.AppearanceEventArgs;
import com.spire.pdf.packages.FieldEventHandler;

public abstract class PdfAppearanceField extends PdfStyledField {
    public PdfAppearance getAppearance() {
        return this.getWidget().getAppearance();
    }

    public PdfAppearanceField(PdfPageBase page, String name) {
      super(page, name);
      // Only this constructor subscribes the handler; the no-argument constructor registers none.
      this.getWidget().appearanceEvent.add(new FieldEventHandler() {
        @Override
        public void invoke(Object sender, AppearanceEventArgs e) {
          refreshAppearance(sender, e);
        }
      });
    }

    @Override
    public void refreshAppearance() {
        super.refreshAppearance();
    }

    private void refreshAppearance(Object sender, EventArgs e) {
        if (this.getForm() != null && this.getWidget().getNormalAppearance() == null) {
            this.drawAppearance(this.getWidget().getAppearance().getNormal());
        }

    }

    @Override
    public void draw() {
        super.draw();
    }

    public void drawAppearance(PdfTemplate appearance) {
    }

    public PdfAppearanceField() {
    }
}
