/*
 * Typed accessors over settings keyed by SettingKey. Each getter asks a newly created ValueHolder3
 * for its key through getOrDefault, supplies a fresh default from that setting's create factory,
 * and unwraps the returned value. The text style and color getters also map the raw value through
 * an enum fromValue. createResolver wraps the inherited getSettings() in a DocumentResolver.
 */
package com.spire.pdf.packages;

public class SettingsReader extends ValueHolder3
{
    public SettingsReader(ComputedStyle model)
    {
        super(model);
    }
    
    public TextStyleKind getTextStyle()
    {
        return TextStyleKind.fromValue(new ValueHolder3().getOrDefault(SettingKey.TEXT_STYLE,
                TextStyleSetting.create()).getValue().getValue().getRawValue());
    }
    
    public ColorKind getColor()
    {
        return ColorKind.fromValue(new ValueHolder3().getOrDefault(SettingKey.COLOR,
                ColorSetting.create()).getValue().getValue().getRawValue());
    }
    
    public BlendMode2 getBlendMode()
    {
        return new ValueHolder3().getOrDefault(SettingKey.BLEND_MODE, BlendModeSetting
                .create()).getValue();
    }
    
    public LengthValue getLengthFallback()
    {
        return new ValueHolder3().getOrDefault(SettingKey.LENGTH_FALLBACK, 
                LengthFallbackSetting.create()).getValue().getValue();
    }
    
    public LengthValue getMetrics()
    {
        return new ValueHolder3().getOrDefault(SettingKey.METRICS, ValueList.create())
            .getValue().getValue();
    }
    
    public DocumentResolver createResolver()
    {
        return new DocumentResolver(getSettings());
    }
}
