package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class FontFamilyInfo implements DocumentSource {
    
    /// <summary>
    /// The name.
    /// </summary>
    private String name;
    /// <summary>
    /// The items.
    /// </summary>
    private IGenericList<LabeledFlag> items;
    /// <summary>
    /// The layout.
    /// </summary>
    private FontLayout layout = FontLayout.createDefault();
    /// <summary>
    /// The mode.
    /// </summary>
    private FontMode mode = FontMode.DEFAULT;

    /// <summary>
    /// Initializes a new instance of the <see cref="FontFamilyInfo" /> class.
    /// </summary>
    /// <param name="propertySet">The property source.</param>
    public FontFamilyInfo(PropertySet propertySet) {
        // extract the family name
        FontFamilyValue propertyValue = VariantConverter.castTo(propertySet.getPropertyByType(TokenType2.FONT_FAMILY), FontFamilyValue.class);
        if (propertyValue != null && propertyValue.getFamilies().getFontNames().size()!=0) {
            name = propertyValue.getFamilies().getFontNames().get_Item(0);
        }

        // build fonts face selector
        FontFaceListValue facesValue = VariantConverter.castTo(propertySet.getPropertyByType(TokenType2.FONT_FACES), FontFaceListValue.class);
        if (facesValue != null) {
            items = new com.spire.ms.System.Collections.Generic.List<LabeledFlag>(facesValue.getFaces().getTokens().size());
            Iterator<FontFaceItem> faceItem = facesValue.getFaces().getTokens().iterator();
            while (faceItem.hasNext()) {
                FontFaceItem face = faceItem.next();
                LabeledFlag item = new LabeledFlag();
                item.setDescription(face.getDescription());
                item.setLabel(face.getLabel());
                item.setEnabled(face.getEnabled());
                items.addItem(item);
            }
        }

        // retrieve the mode
        StyleValue styleValue = VariantConverter.castTo(propertySet.getPropertyByType(TokenType2.STYLE), StyleValue.class);
        if (styleValue != null) {
            mode = FontMode.fromValue(styleValue.getValue().getValue().getValue());
        }

        LayoutValue layoutValue = VariantConverter.castTo(propertySet.getPropertyByType(TokenType2.LAYOUT), LayoutValue.class);

        if (layoutValue != null) {
            layout = layoutValue.getLayout();
        }
    }

    /// <summary>
    /// Gets the name.
    /// </summary>
    @Override
    public String getIdentifier() {
        return name;
    }

    /// <summary>
    /// Sets the name.
    /// </summary>
    public void setName(String value) {
        name = value;
    }

    /// <summary>
    /// Gets the items.
    /// </summary>
    @Override
    public IGenericList<LabeledFlag> getItems() {
        return items;
    }

    /// <summary>
    /// Sets the items.
    /// </summary>
    public void setItems(IGenericList<LabeledFlag> value) {
        items = value;
    }

    /// <summary>
    /// Gets the mode.
    /// </summary>
    @Override
    public FontMode getSettings() {
        return mode;
    }

    /// <summary>
    /// Gets the layout.
    /// </summary>
    @Override
    public FontLayout getHeader() {
        return this.layout;
    }
}
