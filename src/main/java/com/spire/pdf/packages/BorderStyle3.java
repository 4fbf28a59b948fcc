/*
 * Compiles a source expression and four border references once, then produces border values
 * against a given XsltContext. The constructor compiles the attribute expression, falling back to
 * a second expression when that yields null. It passes each reference through
 * DescriptionFormat.takeLiteral and parses the returned literal into a stored fallback value.
 * resolve and applyTo then, for each reference that is still non-null, format it against the
 * context and parse the text the same way, or use the stored fallback otherwise. They pass the
 * same five values, in the same order, to either a new ResolvedBorder or target.addNode.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.RadialGradientBrush;

/// <summary>
/// Border settings that are either fixed or resolved per context.
/// </summary>
public class BorderStyle3
{
    /**
     * Compiled once in the constructor and handed unchanged to every ResolvedBorder and addNode
     * call.
     */
    private NodeNavigatorBase source;
    private DescriptionFormat primaryBorder;
    private DescriptionFormat secondaryBorder;
    private DescriptionFormat defaultBorderSet;
    private DescriptionFormat tertiaryBorder;

    // Values used when the matching border is null
    private String primaryColor;
    /**
     * primaryWidth is parsed from tertiaryBorder, primaryAlign from secondaryBorder, and
     * secondaryAlign from defaultBorderSet, so each fallback pairs with a reference of a different
     * name.
     */
    private int primaryWidth;
    private int primaryAlign;
    private int secondaryAlign;

    /**
     * The parse methods act only on the position indexOf returns. parseAlignment tests position 0,
     * parsePrimaryWidth position 2, and parseSideBorder positions 4 and 5.
     */
    private static final StringIndex SIDE_INDEX = new StringIndex(
        "",
        "",
        StringPair.xorDecodeA(""),
        RadialGradientBrush.lookupText(""),
        StringPair.xorDecodeA(""),
        RadialGradientBrush.lookupText("")
    );

    public BorderStyle3(CompileContext context) 
    {
        context.declareAttributes(
            StringPair.xorDecodeA(""),
            "",
            "",
            RadialGradientBrush.lookupText(""),
            StringPair.xorDecodeA(""),
            RadialGradientBrush.lookupText("")
        );

        source = context.compileExpression(context.getAttribute(""));
        // Ensures source is non-null whenever the attribute expression compiles to null.
        if (source == null)
        {
            source = context.compileExpression(StringPair.xorDecodeA(""));
        }

        primaryBorder = context.resolveRef("");
        secondaryBorder = context.resolveRef(RadialGradientBrush.lookupText(""));
        tertiaryBorder = context.resolveRef(StringPair.xorDecodeA(""));
        defaultBorderSet = context.resolveRef(RadialGradientBrush.lookupText(""));

        // A one-element holder lets takeLiteral replace the reference. Copying holder[0] back
        // means the field holds whatever takeLiteral left there, which decides whether resolve
        // formats it or uses the fallback.
        DescriptionFormat[] primaryBorderHolder = new DescriptionFormat[] { primaryBorder };
        primaryColor = echo(DescriptionFormat.takeLiteral(primaryBorderHolder));
        primaryBorder = primaryBorderHolder[0];

        DescriptionFormat[] secondaryBorderHolder = new DescriptionFormat[] { secondaryBorder };
        primaryAlign = parseAlignment(DescriptionFormat.takeLiteral(secondaryBorderHolder));
        secondaryBorder = secondaryBorderHolder[0];

        DescriptionFormat[] tertiaryBorderHolder = new DescriptionFormat[] { tertiaryBorder };
        primaryWidth = parsePrimaryWidth(DescriptionFormat.takeLiteral(tertiaryBorderHolder));
        tertiaryBorder = tertiaryBorderHolder[0];

        DescriptionFormat[] defaultBorderSetHolder = new DescriptionFormat[] { defaultBorderSet };
        secondaryAlign = parseSideBorder(DescriptionFormat.takeLiteral(defaultBorderSetHolder));
        defaultBorderSet = defaultBorderSetHolder[0];
    }
    
    /**
     * Arguments go to ResolvedBorder in this order: source, width, side, color, alignment. applyTo
     * relies on the same order.
     */
    public ResolvedBorder resolve(XsltContext context) 
    {
        ResolvedBorder result = null;

        result = new ResolvedBorder(source, 
            tertiaryBorder == null ? primaryWidth :
                parsePrimaryWidth(tertiaryBorder.format(context)),
            defaultBorderSet == null ? secondaryAlign :
                parseSideBorder(defaultBorderSet.format(context)),
            primaryBorder == null ? primaryColor :
                echo(primaryBorder.format(context)),
            secondaryBorder == null ? primaryAlign :
                parseAlignment(secondaryBorder.format(context))
        );

        return result;
    }

    private String echo(String text) {
        return text;
    }

    /**
     * Text at index position 0 gives 2. Any other position, including not found (-1), gives 1.
     */
    private int parseAlignment(String text) {
        int output = 1;
        switch (SIDE_INDEX.indexOf(text)) {
            case 0:
                output = 2;
                break;
            case -1:
                break;
        }

        return output;
    }

    /**
     * Only position 2 gives 2. For example, position 0 or -1 falls to default and returns 1.
     */
    private int parsePrimaryWidth(String text) {
        int output = 1;
        switch (SIDE_INDEX.indexOf(text)) {
            case 2:
                output = 2;
                break;
            default:
                break;
        }

        return output;
    }

    /**
     * Position 4 gives 1 and position 5 gives 2. Anything else, including -1, gives 0.
     */
    private int parseSideBorder(String text) {
        int output = 0;
        switch (SIDE_INDEX.indexOf(text)) {
            case 4:
                output = 1;
                break;
            case 5:
                output = 2;
                break;
            default:
                break;
        }
        return output;
    }

    /**
     * True if at least one reference is non-null after construction, meaning at least one value is
     * formatted per context rather than taken from a stored fallback.
     */
    public boolean hasBorders()
    {
        return !(tertiaryBorder == null &&
            defaultBorderSet == null &&
            primaryBorder == null &&
            secondaryBorder == null);
    }

    public void applyTo(NodeNavigatorBase target, XsltContext context)
    {
        // This is pretty much the instance level clone of 
        // the Resolve above except that the values are written
        // to a given target, instead of being populated into a new
        // resolved border instance.
        target.addNode(source, tertiaryBorder == null ? primaryWidth : 
            parsePrimaryWidth(tertiaryBorder.format(context)),
            defaultBorderSet == null ? secondaryAlign : 
            parseSideBorder(defaultBorderSet.format(context)),
            primaryBorder == null ? primaryColor :
            echo(primaryBorder.format(context)),
            secondaryBorder == null ? primaryAlign :
            parseAlignment(secondaryBorder.format(context)));
    }
}
