/*
 * Keeps two lookup tables, one of CMap names and one of collection names, and answers whether a
 * given name is known. Both tables are filled once by populate inside the constructor, and only
 * key presence matters because every entry's value is null. A shared instance is created eagerly
 * when the class loads and returned by getInstance; since the constructor is public, callers can
 * also build separate instances, each of which fills its own tables.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.exporting.xps.schema.Choice;

//****************************************************
//Registry of known CMap names and collection names
//****************************************************

public class CMapRegistry
{
    //Shared instance
    private static CMapRegistry instance = new CMapRegistry();

    //List of collection names
    private Dictionary<String, Object> collectionNames;

    //List of CMap names
    private Dictionary<String, Object> cMapNames;

    public CMapRegistry()
    {
        super();
        // Both dictionaries must exist before populate runs, since populate writes into them;
        // moving these assignments below the call would fail on the first addItem.
        this.cMapNames = new Dictionary<String, Object>();
        this.collectionNames = new Dictionary<String, Object>();
        this.populate();
    }

    /**
     * Returns the instance built during class initialization, so repeated calls share the same
     * tables rather than refilling them.
     */
    public static CMapRegistry getInstance()
    {
        return instance;
    }

    public boolean containsCMap(String cMapName)
    {
        // Looks the name up as a key in the CMap table only; a name registered solely in the
        // collection table returns false here.
        return this.cMapNames.containsKey(cMapName);
    }

    public boolean containsCollection(String collectionName)
    {
        // Checks the collection table only, independent of the CMap table.
        return this.collectionNames.containsKey(collectionName);
    }

    //Fills the CMap and collection name tables
    private void populate()
    {
        // Names are added in pairs, the first of each pair through Choice.decode and the second
        // through CMapNameFactory.unscramble, always with null as the value.
        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        // This pair is added as literal strings rather than through either decoder.
        this.cMapNames.addItem("", null);
        this.cMapNames.addItem("", null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        this.cMapNames.addItem(Choice.decode(""), null);
        this.cMapNames.addItem(CMapNameFactory.unscramble(""), null);

        // The last CMap entry stands alone, decoded by Choice.decode without a matching unscramble
        // call.
        this.cMapNames.addItem(Choice.decode(""), null);

        /* Collection names */

        this.collectionNames.addItem(CMapNameFactory.unscramble(""), null);
        // Collection names follow the same pairing, with the two decoders in the opposite order:
        // unscramble first, then Choice.decode.
        this.collectionNames.addItem(Choice.decode(""), null);

        this.collectionNames.addItem(CMapNameFactory.unscramble(""), null);
        this.collectionNames.addItem(Choice.decode(""), null);
    }
}
