/*
 * Reads one brush reference for a metafile record. initialize tests flag 0 of the data reader's
 * top operand, then reads either an ARGB colour or an integer index from the record reader.
 * resolveStream turns the colour into a new Brush2 or looks the index up in the parent's bitmap
 * handler. The flag and the value are held in fields, so initialize must run before resolveStream.
 */
package com.spire.pdf.packages;

@FeatureFlag
public class ServiceResolver
{
    private BinaryDataReader serviceProvider;
    private RecordDataReader serviceLocator;
    private BitmapRecordHandler serviceRegistry;
    private int serviceIndex;
    private MetafilePlayer metafilePlayer;
    private boolean useStreamFactory;
    private Color3 streamFactory;


    // Decodes the text by XOR-ing its characters from the end with two alternating masks
    public static String unscramble(String s) {
        int seed = 5 << 3 ^ 2;
        int length = s.length();
        char[] chars = new char[length];
        int secondMask = 4 << 4 ^ (2 ^ 5) << 1;
        int firstMask = (2 ^ 5) << 4 ^ 3;
        // The walk starts at the last character, so that character always gets firstMask and the
        // masks alternate from there; for length 3, indices 2 and 0 use firstMask and index 1 uses
        // secondMask.
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ firstMask);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ secondMask);
            i--;
        }

        return new String(chars);
    }

    public void initialize()
    {
        useStreamFactory = serviceLocator.topOperand().hasFlag(0);
        if (useStreamFactory)
            streamFactory = serviceProvider.readArgbColor();
        else
            serviceIndex = serviceProvider.readInt();
    }

    public ServiceResolver(MetafilePlayer parent)
    {
        this.metafilePlayer = parent;
        serviceLocator = parent.getDataReader();
        serviceProvider = parent.getRecordReader();
        serviceRegistry = parent.getBitmapHandler();
    }

    public BrushSource resolveStream()
    {
        if (useStreamFactory)
            return new Brush2(streamFactory);

        return (BrushSource)serviceRegistry.lookup(this.serviceIndex);
    }

}
