package com.spire.pdf.packages;

/**
 * A KeyBlockSet holds a collection of key blocks.
 */
public class KeyBlockSet extends KeyParameterBase
{
    private String name;
    private GaloisField key;
    private PdfFunction2 headerBlock;
    private SaltBytes checksum;
    private PdfStringEncoder tableA;
    private PdfStringEncoder tableB;
    private SaltBytes terminator;
    private PdfFunction2[] blocks;
    private int rounds;
    private int version;

    /**
     * Create a new KeyBlockSet from existing parts.
     */
    public KeyBlockSet(String name, int rounds, int version, GaloisField key, PdfFunction2 headerBlock,
                SaltBytes checksum, PdfStringEncoder tableA, PdfStringEncoder tableB,
                SaltBytes terminator, PdfFunction2[] blocks, GaloisFieldParams galoisFieldParams)
    {
        super(true, galoisFieldParams);

        this.name = name;
        this.rounds = rounds;
        this.version = version;
        this.key = key;
        this.headerBlock = headerBlock;
        this.checksum = checksum;
        this.tableA = tableA;
        this.tableB = tableB;
        this.terminator = terminator;
        this.blocks = blocks;
    }

    /**
     * Create a new KeyBlockSet from byte arrays.
     * @param options input byte array.
     */
    public KeyBlockSet(String name, int rounds, int version, byte[] options, byte[] header, byte[] checksum,
                byte[] salt1, byte[] salt2, byte[] salt3, byte[][] blockBytes, GaloisFieldParams params)
    {
        super(true, params);
        this.name = name;
        this.rounds = rounds;
        this.version = version;
        this.key = new GaloisField(options);
        this.headerBlock = new PdfFunction2(key, header);
        this.checksum = new SaltBytes(checksum);
        tableA = new PdfStringEncoder(salt1);
        tableB = new PdfStringEncoder(salt2);
        terminator = new SaltBytes(salt3);
        blocks = new PdfFunction2[blockBytes.length];
        for(int i=0; i<blockBytes.length; i++)
        {
            blocks[i] = new PdfFunction2(key, blockBytes[i]);
        }
    }


    /// <summary>
    /// Gets the name of the KeySet.
    /// </summary>
    public String getName()
    {
        return name;
    }

    /// <summary>
    /// Gets the number of rounds.
    /// </summary>
    public int getRounds()
    {
        return rounds;
    }

    /// <summary>
    /// Gets the version of the KeySet.
    /// </summary>
    public int getVersion()
    {
        return version;
    }

    /// <summary>
    /// Gets the key object.
    /// </summary>
    public GaloisField getKey()
    {
        return key;
    }

    /// <summary>
    /// Gets the header block.
    /// </summary>
    public PdfFunction2 getHeaderBlock()
    {
        return headerBlock;
    }
    /// <summary>
    /// Gets the checksum object.
    /// </summary>
    public SaltBytes getChecksum()
    {
        return checksum;
    }
    /// <summary>
    /// Gets the first table.
    /// </summary>
    public PdfStringEncoder getTableA()
    {
        return tableA;
    }
    /// <summary>
    /// Gets the second table.
    /// </summary>
    public PdfStringEncoder getTableB()
    {
        return tableB;
    }

    /// <summary>
    /// Gets the terminator block.
    /// </summary>
    public SaltBytes getTerminator()
    {
        return terminator;
    }

    /// <summary>
    /// Gets the array of key blocks.
    /// </summary>
    public PdfFunction2[] getBlocks()
    {
        return blocks;
    }
}
