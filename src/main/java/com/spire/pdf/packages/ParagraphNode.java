/*
 * Turns a paragraph model into an element tree. appendTo may first wrap the output in a positioned
 * frame that is cached in the shared context cache by its geometry. It then builds either a list
 * structure with a computed indent or a plain block. In both cases each child is written through
 * DocumentPart.applyChildren, with this node passed along. applyStyles layers the defaults, then
 * the paragraph style, then the direct properties, and resolveListLabel climbs the style chain to
 * find numbering. The children and the properties are set through setters before appendTo is
 * called.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Represents a paragraph node.
 */
public class ParagraphNode implements ItemSource2 {
    /**
     * The children of the paragraph node.
     */
    private ArrayList children;

    /**
     * The paragraph properties.
     */
    private ParagraphPropertyApplier paragraphProps;

    /**
     * Initializes a new paragraph node with no children.
     */
    public ParagraphNode() {
        // appendTo and getLabels iterate this list without a null check, so setChildren must not
        // store null.
        children = new ArrayList();
    }

    /**
     * Gets an empty array.
     *
     * @returns An empty Attribute2 array.
     */
    @Override
    public Attribute2[] getSegments() {
        // Builds a new zero-length array on each call, so a paragraph never reports segments.
        return new Attribute2[0];
    }

    /**
     * Writes the paragraph node and its children to an element.
     *
     * @param parent The parent element to append to.
     * @param context The converter context.
     */
    public void appendTo(ElementNode parent, CommonAttributes context) {
        // Starts as a new frame or becomes the cached frame, and then takes over as the parent for
        // all later output.
        ElementNode node;
        if (paragraphProps != null && paragraphProps.getParaBorders() != null) {
            node = new ElementNode(StringScrambler.unscramble(""));
            // The key collects the text of each geometry attribute that is present, in the fixed
            // order left, top, width, height, so paragraphs with equal values produce equal keys.
            StringBuilder key = new StringBuilder();
            if (paragraphProps.getParaBorders().getFirstPath() != null) {
                Attribute2 attr = new Attribute2("left", Escape.formatLength(paragraphProps.getParaBorders().getFirstPath().getValue()));
                node.addAttribute(attr);
                TextBuilder.appendAttr(key, attr.getText());
            }

            if (paragraphProps.getParaBorders().getSecondaryPath() != null) {
                Attribute2 attr = new Attribute2("top", Escape.formatLength(paragraphProps.getParaBorders().getSecondaryPath().getValue()));
                node.addAttribute(attr);
                TextBuilder.appendAttr(key, attr.getText());
            }

            if (paragraphProps.getParaBorders().getPrimaryFilter() != null) {
                Attribute2 attr = new Attribute2("width", Escape.formatLength(paragraphProps.getParaBorders().getPrimaryFilter().getValue()));
                node.addAttribute(attr);
                TextBuilder.appendAttr(key, attr.getText());
            }

            if (paragraphProps.getParaBorders().getDefaultFilter() != null) {
                Attribute2 attr = new Attribute2("height", Escape.formatLength(paragraphProps.getParaBorders().getDefaultFilter().getValue()));
                node.addAttribute(attr);
                TextBuilder.appendAttr(key, attr.getText());
            }

            String keyStr = key.toString();
            // A cached frame with the same geometry is reused unless the frame mode forbids sharing
            if (!context.getCache().containsKey(keyStr) || (paragraphProps.getFontInfo() != null && paragraphProps.getFontInfo().getFrameMode() == FrameModes.UNSHARED)) {
                // For a new frame, the node is marked absolute, appended to the parent and stored
                // under the key. In UNSHARED mode this put overwrites any earlier frame stored
                // under the same key.
                node.addAttribute(new Attribute2(StringDecoder.decodeString(""), "absolute"));
                parent.addElement(ElementNode.getNode(node));
                context.getCache().put(keyStr, node);
            } else {
                // For a reused frame, the node built above is discarded, and nothing is added to
                // the parent because the cached frame was attached on an earlier call.
                node = (ElementNode) context.getCache().get(keyStr);
            }

            parent = node;
        }

        // When tab stops exist, the output is nested as container, list item, content, block;
        // otherwise the simpler branch at the end runs.
        if (this.paragraphProps != null && this.paragraphProps.getTabStops() != null) {
            ElementNode container = new ElementNode(StringScrambler.unscramble(""));
            parent.addElement(ElementNode.getNode(container));

            ElementNode listItem = new ElementNode("list-item");
            container.addElement(ElementNode.getNode(listItem));

            // Styles go on the list item, so the inner content and block take their values from
            // it.
            applyStyles(listItem, context);

            ElementNode content = new ElementNode(StringDecoder.decodeString(""));
            listItem.addElement(ElementNode.getNode(content));
            content.addAttribute(new Attribute2(StringScrambler.unscramble(""), "inherit"));

            // The indent is resolved in this order: the list level's indent value, then a
            // PRIMARY_KIND column definition, then a FALLBACK_KIND one, and finally a value
            // derived from the numbering definitions.
            float indent;
            if (this.paragraphProps.getListLevel() != null && this.paragraphProps.getListLevel().getIndentValue() != null) {
                indent = this.paragraphProps.getListLevel().getIndentValue().getValue();
            } else {
                EncodingSettings textIndent = null;
                // A one-slot array acts as an output parameter, and findColumnDef stores the
                // definition it finds in slot 0.
                EncodingSettings[] textIndentOut = new EncodingSettings[1];
                boolean found = this.paragraphProps.findColumnDef(Escape.PRIMARY_KIND, textIndentOut);
                textIndent = textIndentOut[0];
                if (found) {
                    indent = textIndent.getParent().getValue();
                } else {
                    textIndentOut[0] = textIndent;
                    boolean foundFallback = this.paragraphProps.findColumnDef(Escape.FALLBACK_KIND, textIndentOut);
                    textIndent = textIndentOut[0];
                    if (foundFallback) {
                        indent = textIndent.getParent().getValue();
                    } else {
                        int listIndent = 0;
                        String labelText = "";
                        String charStyleName = "";

                        WordStyle style = (WordStyle) context.getStyles().get(this.paragraphProps.getFontInfo().getStyle());
                        // Element 0 is the list id and element 1 is the style name where the chain
                        // found numbering. Only the style name is used below.
                        String[] resolvedLabel = resolveListLabel(style, paragraphProps, context);
                        labelText = resolvedLabel[0];
                        charStyleName = resolvedLabel[1];

                        boolean isWord2 = this.paragraphProps.getTabStops() != null &&
                                          this.paragraphProps.getTabStops().getBoldFont() != null;

                        if (isWord2) {
                            // The numbering entry is looked up by the bold font value, and its
                            // fallback table value names the list definition to search.
                            ChainedTableHandler ppr = (ChainedTableHandler) context.getNumbering().get(this.paragraphProps.getTabStops().getBoldFont().getValue());

                            // When there is no base font the level index stays 0, so the first
                            // level is the one matched.
                            int filterID = 0;
                            if (this.paragraphProps.getTabStops().getBaseFont() != null) {
                                filterID = this.paragraphProps.getTabStops().getBaseFont().getValue();
                            }

                            // If no list definition has that key, listIndent stays 0 and the final
                            // indent is 0.
                            if (context.getListDefs().containsKey(ppr.getFallbackTable().getValue())) {
                                ListDefinition def = (ListDefinition) context.getListDefs().get(ppr.getFallbackTable().getValue());
                                for (Iterator levels = def.getItems().iterator(); levels.hasNext(); ) {
                                    ListLevelSettings set = (ListLevelSettings) levels.next();
                                    // The first level whose index equals filterID is chosen.
                                    // Inside it the loop keeps overwriting, so the last
                                    // PRIMARY_KIND column definition wins, and the break skips the
                                    // remaining levels.
                                    if (set.getLevelIndex().getValue() == filterID) {
                                        for (EncodingSettings option : set.getSectionProps().getColumnDefs()) {
                                            if (option.getFirstMode() == Escape.PRIMARY_KIND) {
                                                listIndent = option.getParent().getValue();
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        } else if (this.paragraphProps.getFontInfo() != null && this.paragraphProps.getTabStops() != null && this.paragraphProps.getTabStops().getBoldFont() != null) {
                            ChainedTableHandler ppr = null;
                            ppr = (ChainedTableHandler) context.getNumbering().get(this.paragraphProps.getTabStops().getBoldFont().getValue());

                            ListDefinition def = (ListDefinition) context.getListDefs().get(ppr.getFallbackTable().getValue());
                            foundLabel:
                            for (Iterator levels = def.getItems().iterator(); levels.hasNext(); ) {
                                ListLevelSettings set = (ListLevelSettings) levels.next();
                                // Here the level is matched by character style name instead of
                                // index. If the chain found no numbering, the name compared is the
                                // empty string.
                                if (StringHelper.sameOrEqual(set.getFontReference().getStyle(), charStyleName)) {
                                    for (EncodingSettings option : set.getSectionProps().getColumnDefs()) {
                                        if (option.getFirstMode() == Escape.PRIMARY_KIND) {
                                            listIndent = option.getParent().getValue();
                                        }
                                    }
                                    break foundLabel;
                                }
                            }
                        }

                        if (listIndent != 0) {
                            // Integer division truncates, so 720 becomes 36 and 730 also becomes
                            // 36. Values from the list level or from the column definitions are
                            // not divided.
                            listIndent /= 20;
                        }

                        indent = (float) listIndent;
                    }
                }
            }

            // Whichever source supplied it, the indent is formatted once with Escape.formatLength
            // and attached to the content element.
            content.addAttribute(new Attribute2(StringDecoder.decodeString(""), Escape.formatLength(indent)));
            if (this.paragraphProps.getListLevel() != null) {
                // The character style reference is applied only when a list level exists.
                this.paragraphProps.getListLevel().setCharStyleRef(content, context, StringScrambler.unscramble(""));
            }

            content.addAttribute(new Attribute2(StringDecoder.decodeString(""), StringScrambler.unscramble("")));

            ElementNode body = new ElementNode("block");
            content.addElement(ElementNode.getNode(body));

            for (Iterator it = this.children.iterator(); it.hasNext(); ) {
                DocumentPart child = (DocumentPart) it.next();
                // Children are written into the innermost block, and this node is passed so they
                // can reach the paragraph's properties.
                child.applyChildren(body, context, this);
            }

            if (this.children.size() == 0) {
                // With no children, a single extra element is placed in the block so the list item
                // still carries content.
                body.addElement(ElementNode.getNode(new ElementNode(StringDecoder.decodeString(""))));
            }
        } else {
            // Outside a list, a block is emitted only if there are children or character
            // modifiers. Otherwise nothing is added, although a frame may already have been
            // created and attached above.
            if (this.children.size() > 0 || (this.paragraphProps != null && this.paragraphProps.getCharModifiers() != null)) {
                ElementNode block = new ElementNode("block");
                parent.addElement(ElementNode.getNode(block));

                applyStyles(block, context);
                for (Iterator it = children.iterator(); it.hasNext(); ) {
                    DocumentPart child = (DocumentPart) it.next();
                    child.applyChildren(block, context, this);
                }
            }
        }
    }

    /**
     * Applies the styles (defaults, paragraph style, paragraph properties) to the given element.
     *
     * @param node The current element.
     * @param context The converter context.
     */
    private void applyStyles(ElementNode node, CommonAttributes context) {
        // Defaults, the paragraph style and the direct properties are applied in this order, so
        // the direct properties are written last.
        if (context.getDefaults() != null) {
            context.getDefaults().apply(node, context, "");
        }
        WordStyle pStyle = null;
        if (paragraphProps != null) {
            if (paragraphProps.getFontInfo() != null) {
                pStyle = (WordStyle) context.getStyles().get(this.paragraphProps.getFontInfo().getStyle());
            }
        }

        if (pStyle != null) {
            pStyle.apply(node, context, "");
        }

        if (paragraphProps != null) {
            paragraphProps.writeProperties(node, context);
        }
    }

    /**
     * Resolves the list id and the style name by walking up the style chain.
     *
     * @param style The style to check.
     * @param pPr The paragraph properties.
     * @param context The converter context.
     * @returns A string array containing [list id, style name].
     */
    public static String[] resolveListLabel(WordStyle style, ParagraphPropertyApplier pPr, CommonAttributes context) {
        // This case applies when the style itself carries numbering. The id returned comes from
        // pPr's tab stops, not from the style, so pPr must have tab stops with a bold font.
        if (style.getParagraphProps() != null && style.getParagraphProps().getTabStops() != null && style.getParagraphProps().getTabStops().getBoldFont() != null) {
            String previous = Integer.toString(pPr.getTabStops().getBoldFont().getValue());
            String lastCharLayoutStyle = style.getStyleName();
            return new String[]{ previous, lastCharLayoutStyle };
        }

        if (style.getCharStyleRef() != null) {
            // Recurses one step along the style chain. For example, if style A references B and B
            // carries numbering, the result is pPr's id together with B's name.
            return resolveListLabel((WordStyle) context.getStyles().get(style.getCharStyleRef().getText()), pPr, context);
        }

        // When the chain ends without numbering, two empty strings are returned.
        return new String[]{"", ""};
    }

    public void setParagraphProps(ParagraphPropertyApplier value) {
        paragraphProps = value;
    }

    @Override
    public NamedProperty[] getLabels() {
        java.util.ArrayList<NamedProperty> result = new java.util.ArrayList<NamedProperty>();
        // The first label holds the paragraph properties, which may be null. It is followed by one
        // unnamed entry for each child, in list order.
        msArrayList.add(result, new NamedProperty(StringScrambler.unscramble(""), this.paragraphProps));
        for (Iterator it = this.children.iterator(); it.hasNext(); ) {
            DocumentPart o = (DocumentPart) it.next();
            msArrayList.add(result, new NamedProperty("", o));
        }

        return (NamedProperty[]) msArrayList.toArray(result, NamedProperty.class);
    }

    public ArrayList getChildren() {
        return children;
    }

    public void setChildren(ArrayList value) {
        children = value;
    }

    public ParagraphPropertyApplier getParagraphProps() {
        return paragraphProps;
    }

}
