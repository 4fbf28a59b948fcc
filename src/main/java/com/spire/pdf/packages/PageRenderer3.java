/*
 * A content visitor that renders pages into printer command streams. While nodes are visited,
 * every page, path, glyph and image command is written to an in-memory TaggedStreamWriter. finish
 * then writes the job header to the real output, followed by the image cache and the buffered page
 * data, and closes the body and the job. Each visitPage/endPage pair brackets a page. Groups
 * opened by renderNode must be closed by endNode under the same visibility test, so that
 * BEGIN_GROUP and END_GROUP stay balanced.
 */
package com.spire.pdf.packages;

public class PageRenderer3 extends ContentVisitor2
{
    /**
     * Final destination; it is written only in finish, after all page content has gone into the
     * buffer.
     */
    private StreamBase output;
    private RenderOptions options;
    private boolean preview;
    /**
     * Writes into a ByteBuffer2 so that the header and image cache can be placed ahead of the page
     * data later.
     */
    private TaggedStreamWriter writer;
    private PathGeometryWriter pathWriter;
    private GlyphRenderer imageHandler;
    private DocumentBuilderContext context;
    /**
     * Used both for the job's unit setup pair and as the numerator in getScale.
     */
    private static final int DEFAULT_DPI = 600;

    public boolean isPreview()
    {
        return preview;
    }

    public void setPreview(boolean value)
    {
        preview = value;
    }
    
    public PageRenderer3(StreamBase output, RenderOptions options)
    {
        // Options are stored before init runs; init throws NullPointerException when output is
        // null.
        this.options = options;
        init(output, options);
    }

    @Override
    public void finish()
    {
        // A second writer on the real output. The job header is written here, not into the page
        // buffer.
        TaggedStreamWriter tmpWriter = new TaggedStreamWriter(output);
        // The header opens with escape byte 27, then two decoded strings and a CR LF pair, and is
        // flushed before the setup commands.
        tmpWriter.writeByte((byte)27);
        tmpWriter.writeString(MessageDecoder.decode(""));
        tmpWriter.writeString(HeaderText.decodeString(""));
        tmpWriter.writeByte((byte)13);
        tmpWriter.writeByte((byte)10);
        tmpWriter.flush();

        tmpWriter.writeCode(OptionCode.STANDARD.getCode());
        tmpWriter.writeGroup(CommandGroup.JOB_SETUP);
        // Both axes use DEFAULT_DPI, i.e. 600 x 600.
        tmpWriter.writeIntPair(DEFAULT_DPI, DEFAULT_DPI);
        tmpWriter.writeGroup(CommandGroup.UNIT_SETUP);
        tmpWriter.writeCode(PrintModeCode.STANDARD.getCode());
        tmpWriter.writeGroup(CommandGroup.PRINT_MODE);
        tmpWriter.writeSuffix(CommandSuffix.PRINT_MODE_END);
        tmpWriter.writeCode((byte)0);
        tmpWriter.writeGroup(CommandGroup.DEFAULT_OPTION);
        tmpWriter.writeCode(OutputCode.STANDARD.getCode());
        tmpWriter.writeGroup(CommandGroup.OUTPUT_SETUP);
        tmpWriter.writeSuffix(CommandSuffix.OUTPUT_SETUP_END);

        // The image cache gathered during page visits is written before the page data, so finish
        // must run only after every page has been visited.
        context.getImageCache().writeTo(tmpWriter);

        // Append the buffered page data to the output after the job header.
        StreamBase temp = writer.getStream();
        try
        {
            // The buffer's position is at its end after writing, so it is rewound before copying;
            // the finally block closes it even if the copy fails.
            temp.seek(0L);
            StringUtils2.copyStream(temp, tmpWriter.getStream());
        }
        finally
        {
            if (temp != null)
                temp.close();
        }
        // The body and the job are closed, then the stream ends with escape byte 27 and the same
        // decoded string that opened it.
        tmpWriter.writeSuffix(CommandSuffix.BODY_END);
        tmpWriter.writeSuffix(CommandSuffix.JOB_END);
        tmpWriter.writeByte((byte)27);
        tmpWriter.writeString(MessageDecoder.decode(""));
    }

    private void init(StreamBase output, RenderOptions options)
    {
        if (output == null)
        {
            throw new NullPointerException("");
        }

        this.output = output;
        // All page-level helpers below share this buffered writer through the context.
        writer = new TaggedStreamWriter(new ByteBuffer2());
        context = new DocumentBuilderContext(writer, options);
        pathWriter = new PathGeometryWriter(context);
        new AlgorithmMessages(context.getWriter());
        imageHandler = new GlyphRenderer(context);
    }

    @Override
    public void visitPath(BorderLine path)
    {
        // A path always opens a group (visible = true), and endPath closes it after PATH_END. Fill
        // mode is written before any clip and before the geometry.
        renderNode(path, true);
        writer.writeCode(FillCode.STANDARD.getCode());
        writer.writeGroup(CommandGroup.FILL_MODE);
        writer.writeSuffix(CommandSuffix.FILL_MODE_END);
        
        if (NodeChecks.hasClip(path))
        {
            writeClip(path.getClip());
        }

        context.getPathRenderer().render(path);
    }

    @Override
    public void visitArcSegment(CubicBezier segment)
    {
        pathWriter.visitArcSegment(segment);
    }

    @Override
    public void visitTextSegment(LineSegment2 segment)
    {
        pathWriter.visitTextSegment(segment);
    }

    @Override
    public void visitGlyphs(PdfTextFragment s)
    {
        // Glyphs open a group only when needsGroup allows it. The transform and glyph data are
        // written inside it, and endNode applies the same test to close it.
        renderNode(s,false);
        writeTransform(s.getTransform());
        imageHandler.render(s);
        endNode(s,false);
    }

    private void renderNode(ContentNode node, boolean visible)
    {
        // Invisible nodes are grouped only when NodeChecks.needsGroup says so. A visible node
        // always gets BEGIN_GROUP, followed by its clip when it has one.
        if (!visible && !NodeChecks.needsGroup(node))
        {
            return;
        }
        writer.writeSuffix(CommandSuffix.BEGIN_GROUP);
        if (NodeChecks.hasClip(node))
        {
            writeClip(node.getClip());
        }
    }

    private void endNode(ContentNode node, boolean visible)
    {
        if (!visible && !NodeChecks.needsGroup(node))
        {
            return;
        }
        writer.writeSuffix(CommandSuffix.END_GROUP);
    }

    private void writeClip(BorderLine clip)
    {
        // The clip outline is bracketed by CLIP_MARK suffixes: pathWriter writes the geometry,
        // then the clip mode and CLIP_END follow before the closing mark.
        writer.writeSuffix(CommandSuffix.CLIP_MARK);
        clip.accept(pathWriter);
        writer.writeCode(ClipMode.STANDARD.getCode());
        writer.writeGroup(CommandGroup.CLIP_PATH);
        writer.writeSuffix(CommandSuffix.CLIP_END);
        writer.writeSuffix(CommandSuffix.CLIP_MARK);
    }

    @Override
    public void visitPage(Page2 page)
    {
        writePage(page);
    }

    private void writePage(Page2 page)
    {
        // Page setup order is orientation, size, 8-bit data mode, raster start at 0,0, then
        // resolution from getScale on both axes.
        writer.writeCode(page.isLandscape() ? PageOrientation.LANDSCAPE.getCode()
                : PageOrientation.PORTRAIT.getCode());
        writer.writeGroup(CommandGroup.ORIENTATION);

        writePageSize(page);

        writer.writeCode((byte)DataMode.EIGHT_BIT.getCode());
        writer.writeGroup(CommandGroup.DATA_MODE);
        writer.writeSuffix(CommandSuffix.DATA_MODE_END);
        writer.writeIntPair(0, 0);
        writer.writeGroup(CommandGroup.RASTER_START);

        writer.writeSuffix(CommandSuffix.RASTER_START_END);

        writer.writeFloatPair(getScale(), getScale());
        writer.writeGroup(CommandGroup.RESOLUTION);
        writer.writeSuffix(CommandSuffix.RESOLUTION_END);
    }

    private float getScale()
    {
        // Ratio of device dots to zoomed points: zoom 1 gives 600 / 72 ≈ 8.33, and zoom 2 gives
        // about 4.17. The division is floating-point, so a zoom of 0 yields Infinity rather than
        // an exception.
        return (float)((DEFAULT_DPI)
                / (72.0 * options.getZoom()));
    }

    @Override
    public void endPage(Page2 page)
    {
        writeHeader();
    }

    private void writeHeader()
    {
        // Called from endPage, so each page's raster output is closed with this presentation
        // command after its content.
        writer.writeTaggedInt(1);
        writer.writeGroup(CommandGroup.RASTER_PRESENTATION);

        writer.writeSuffix(CommandSuffix.RASTER_END);
    }

    private void writePageSize(Page2 page)
    {
        PageSizeCode size;
        // The size in points and the orientation are looked up among standard sizes. CUSTOM means
        // no match, so the raw dimensions are written in device units together with a custom-size
        // mode.
        if ((size = PageSizes.find(UnitConverter.toPoints(page.getSize()
                .getWidth()), UnitConverter.toPoints(page.getSize().getHeight()), page.isLandscape()))
                == PageSizeCode.CUSTOM)
        {
            writer.writeFloatPair((float)UnitConverter.toDeviceUnits(page.getSize().getWidth()),
                    (float)UnitConverter.toDeviceUnits(page.getSize().getHeight()));
            writer.writeGroup(CommandGroup.CUSTOM_SIZE);
            writer.writeCode(OptionCode.CUSTOM.getCode());
            writer.writeGroup(CommandGroup.CUSTOM_SIZE_MODE);
        }
        else
        {
            writer.writeCode((byte)size.getCode());
            writer.writeGroup(CommandGroup.PAGE_SIZE);
        }
    }

    @Override
    public void visitNode(SourceNode node)
    {
        // The source node is converted with the stored options and the preview flag, and the
        // result is visited by this renderer, so its parts come back through the visit methods
        // above.
        PclGraphicsRenderer.convertNode(node, this.options, isPreview()).accept(this);
    }
    

    @Override
    public void visitImage(Image2 s)
    {
        // resetState and endClip only write BEGIN_GROUP and END_GROUP, so each image sits in its
        // own group, positioned at its origin.
        resetState();
        writeOrigin(s.getOrigin());
        BitmapImage image = context.getImageCache().getImage(s);
        image.writeHeader(writer);
        // Per-axis ratio of the requested size to the cached bitmap's size; for example, drawing a
        // 100-unit-wide bitmap at width 200 gives 2.
        writer.writeFloatPair((s.getImageSize().getWidth() / image.getImageSize().getWidth())
                , (s.getImageSize().getHeight() / image.getImageSize().getHeight()));
        writer.writeGroup(CommandGroup.RESOLUTION);
        writer.writeSuffix(CommandSuffix.RESOLUTION_END);
        image.writeData(writer);
        endClip();
    }

    private void endClip()
    {
        writer.writeSuffix(CommandSuffix.END_GROUP);
    }

    private void resetState()
    {
        writer.writeSuffix(CommandSuffix.BEGIN_GROUP);
    }

    private void writeOrigin(FloatPoint point)
    {
        writer.writePoint(point);
        writer.writeGroup(CommandGroup.CURSOR_POSITION);
        writer.writeSuffix(CommandSuffix.CURSOR_POSITION_END);
    }

    @Override
    public void visitCanvas(LayoutNode s)
    {
        renderNode(s,false);
    }

    @Override
    public void endCanvas(LayoutNode s)
    {
        endNode(s, false);
    }

    @Override
    public void endPath(BorderLine s)
    {
        writer.writeSuffix(CommandSuffix.PATH_END);
        endNode(s, true);
    }

    private void writeTransform(LayoutPolicy transform)
    {
        // Nothing is written when the transform is absent, is identity, or has an angle MathUtil3
        // treats as zero.
        if (transform == null || transform.isIdentity()
                || MathUtil3.isZero(transform.getAngle()))
        {
            return;
        }
        // Elements 0 and 1 feed the translation, element 2 the x scale with 0 for y, and element
        // 3, negated, the rotation angle.
        float[] offsets = MathUtil3.decomposeTransform(transform);
        writer.writeFloatPair(offsets[0], offsets[1]);
        writer.writeGroup(CommandGroup.TRANSLATION);
        writer.writeSuffix(CommandSuffix.TRANSLATION_END);
        writer.writeFloatPair(offsets[2], 0);
        writer.writeGroup(CommandGroup.SCALING);
        writer.writeSuffix(CommandSuffix.SCALING_END);
        writer.writeFloat(-offsets[3]);
        writer.writeGroup(CommandGroup.ROTATION);
        writer.writeSuffix(CommandSuffix.ROTATION_END);
    }

    @Override
    public void visitPathFigure(PathFigure pathFigure)
    {
        pathWriter.visitPathFigure(pathFigure);
    }

    @Override
    public void endPathFigure(PathFigure pathFigure)
    {
        pathWriter.endPathFigure(pathFigure);
    }
    
}
