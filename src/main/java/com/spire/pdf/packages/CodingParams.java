/*
 * Holds settings for encoding an image: a scale from 1 to 100 with a delay value derived from it,
 * a mode, a level, a name, two stream bindings, font settings, a source image, a resolution and a
 * colour transform. setScale is the only way scale changes, and it always recomputes delay, so the
 * two stay in step; the default constructor starts both at scale 75.
 */
package com.spire.pdf.packages;

public class CodingParams extends CodingParamsBase
{
    private JpegImage transform;
    private int scale;
    private int delay;
    /**
     * Starts at 0, while level starts at 1; the copy constructor carries both over.
     */
    private int mode = 0;
    private FontTableSet2 settings;
    private StreamBinding streamBinding;
    private StreamBinding fallbackTarget;
    private int level = 1;
    private String name;
    private ResolutionSetting resolution;
    private ByteTransform colorSpace;

    public JpegImage getTransform() {
        return transform;
    }

    public void setProfile(StreamBinding value){
        streamBinding = value;
    }

    public int getDelay() {
        return delay;
    }

    public void setName(String value){
        name = value;
    }

    /**
     * Copies every field except colorSpace, after the base class copies its own state; the
     * referenced objects are shared with the source, not duplicated.
     */
    public CodingParams(CodingParams copy) {
        super(copy);
        this.scale = copy.scale;
        this.delay = copy.delay;
        this.mode = copy.mode;
        this.streamBinding = copy.streamBinding;
        this.fallbackTarget = copy.fallbackTarget;
        this.level = copy.level;
        this.name = copy.name;
        this.settings = copy.settings;
        this.transform = copy.transform;
        this.resolution = copy.resolution;
    }

    /** The resolution written into the encoded image; null leaves the image's own. */
    public ResolutionSetting getResolution() {
        return resolution;
    }

    public void setResolution(ResolutionSetting value) {
        resolution = value;
    }

    public int getLevel() {
        return level;
    }

    public void setSettings(FontTableSet2 value){
        settings = value;
    }

    public String getName() {
        return name;
    }

    public StreamBinding getProfile() {
        return streamBinding;
    }

    public void setTransform(JpegImage value) {
        transform = value;
    }

    public void setFallbackTarget(StreamBinding value) {
        fallbackTarget = value;
    }

    public FontTableSet2 getSettings() {
        return settings;
    }

    public StreamBinding getFallbackTarget() {
        return fallbackTarget;
    }

    /**
     * Rejects values outside 1..100 before anything changes, so a failed call leaves scale and
     * delay as they were.
     */
    public void setScale(int value) {
        if (value > 100 || value < 1) {
            throw new ArgumentOutOfRangeException2(MessageStrings.get(""));

        }
        this.scale = value;
        this.delay = computeDelay(value);
    }

    /**
     * Going through setScale sets delay too, to 200 - 2 * 75 = 50.
     */
    public CodingParams() {
        setScale(75);
    }

    public int getMode() {
        return mode;
    }

    public void setLevel(int value) {
        this.level = value;
    }

    public int getScale() {
        return scale;
    }

    /**
     * Clamps to 1..100, then uses 5000 / scale below 50 and 200 - 2 * scale from 50 up. For
     * example 25 gives 200, 49 gives 102 by integer division, 50 gives 100 and 100 gives 0, so the
     * value falls as scale rises.
     */
    private static int computeDelay(int scale) {
        if (scale <= 0) {
            scale = 1;
        }
        if (scale > 100) {
            scale = 100;
        }

        if (scale < 50) {
            return 5000 / scale;
        }

        return 200 - 2 * scale;
    }
    /** The colour transform of the samples, as the image to write gives it (BitmapSurface.getColorSpace). */
    public void setColorSpace(ByteTransform value) {
        colorSpace = value;
    }

    public void setMode(int value) {
        this.mode = value;
    }

}
