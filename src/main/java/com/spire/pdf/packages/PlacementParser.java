package com.spire.pdf.packages;

public class PlacementParser extends ValueConverter<Placement>
{
    private static final StringIndex PLACEMENT_NAMES = new StringIndex("above",
            "below", "left", "right");

    @Override
    public boolean tryParseString(String str, Placement[] toref)
    {
        switch (PLACEMENT_NAMES.indexOf(str.toLowerCase()))
        {
            case 0:
                toref[0] = Placement.ABOVE;
                return true;

            case 1:
                toref[0] = Placement.BELOW;
                return true;

            case 2:
                toref[0] = Placement.LEFT;
                return true;

            case 3:
                toref[0] = Placement.RIGHT;
                return true;
        }
        throw new IllegalArgumentException("value"); // not localized
    }

    @Override
    public String format(Placement value)
    {
        switch (value)
        {
            case ABOVE:
                return "above";

            case BELOW:
                return "below";

            case LEFT:
                return "left";

            case RIGHT:
                return "right";
        }
        throw new IllegalArgumentException("value"); // not localized
    }

    @Override
    public boolean tryParseToken(Token t, Placement[] vref)
    {
        switch (t.getEncodingType())
        {
            case ABOVE:
                vref[0] = Placement.ABOVE;
                return true;

            case BELOW:
                vref[0] = Placement.BELOW;
                return true;

            case LEFT:
                vref[0] = Placement.LEFT;
                return true;

            case RIGHT:
                vref[0] = Placement.RIGHT;
                return true;
        }
        vref[0] = Placement.ABOVE;
        return false;
    }
}
