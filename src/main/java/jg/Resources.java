/*
 * Loads game resources from a shared ResourcePack and decodes gob resources into Gob arrays and
 * GobSets, optionally recolouring the PNG image they draw from. A gob resource begins with the low
 * bits of its image id and a packed header. getGobs turns that header into per-variable byte
 * widths held in static arrays, then reads one value per variable per gob from column-ordered
 * property data. Those static arrays and the last image id outlive the call, so getGobSet and
 * getAllowedTransformationOnLastLoadedGob read what the latest load left behind. The PNG helpers
 * walk chunk headers to find, read, filter or swap the PLTE palette, and record its byte offset in
 * a static field for swapPalettes.
 */
package jg;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import jg.graphics.RGBFilter;
import jg.io.resource.ResourcePack;

public class Resources 
{
    /**
     * Single pack behind every lookup: getStream, getBytes, getType, getImage and deactivatePack
     * all delegate to it.
     */
    private static final ResourcePack resourcePack = new ResourcePack();
    /**
     * Bytes stored per property variable by the last loaded gob resource, across ten slots: 0 for
     * a variable in a disabled group, otherwise 1 or 2.
     */
    static byte[] gobBytesPerVar;
    /**
     * Decoded header bits of the last gob resource: 0 to 15 come from the inverted flag word and
     * 16 to 19 from the top of the count word. The array stays null until a getGobs call gets past
     * its header read.
     */
    static boolean[] gobHeaderBits;
    static short[] gobVars;
    /**
     * Full image resource id from the last getGobs call; getGobSet reads it right after loading.
     */
    private static char lastGobsReadImageId;
    /**
     * Byte offset of the PLTE chunk data from the start of the PNG. getPaletteLength sets it and
     * swapPalettes uses it, so it always reflects the most recent scan.
     */
    private static int resourcePaletteOffset;

    private Resources()
    {
    }

    public static void runGarbageCollection()
    {
    }

    /**
     * Reads the resource's leading char and ORs in the top six bits of resourceId, so the image id
     * falls in the same 0xfc00 block; e.g. resourceId 0x0C05 with a stored 0x0012 gives 0x0C12.
     * Returns -1 if the read fails, and leaves the stream two bytes in.
     */
    private static int getGobsImageId(int resourceId, DataInputStream stream)
    {
        int imageId = -1;

        try
        {
            int idHighBits = 0xfc00 & resourceId;
            imageId = stream.readChar() | idHighBits;
        }
        catch (Exception exception) { }

        return imageId;
    }

    public static Gob[] getGobs(int resourceId)
    {
       return getGobs(resourceId, null);
    }

    public static GobSet getGobSet(int resourceId)
    {
        return getGobSet(resourceId, null);
    }

    public static GobSet getGobSet(int resourceId, byte palette[])
    {
        GobSet gobset = new GobSet();

       gobset.setResourceId(resourceId);
       // Must run before the next two lines, which read the image id and header bits that this
       // load stores statically.
       gobset.setGobs(getGobs(resourceId, palette));
        gobset.setImageResourceId(lastGobsReadImageId);
        gobset.setSupportedTransformations(getAllowedTransformationOnLastLoadedGob());
        return gobset;
    }

    /**
     * Loads the anim set before the gobs, then links the two both ways, so the anim set shares the
     * gob array held by the GobSet.
     */
    public static GobSet getGobSetAndAnimSet(int gobResourceId, int animResourceId)
    {
        AnimSet animset = AnimSet.load(animResourceId);
        GobSet gobset = getGobSet(gobResourceId);
        gobset.setAnimSet(animset);
        animset.setGobs(gobset.getGobs());
        return gobset;
    }

    /**
     * Builds a transformation mask from the header bits of the last loaded gob resource: bit 3
     * gives 2, bit 4 gives 1 and bit 16 gives 7. Bit 16 alone therefore yields all three low bits;
     * bits 3 and 4 without 16 give 3. Throws NullPointerException if no gob resource has been read
     * yet.
     */
    public static int getAllowedTransformationOnLastLoadedGob()
    {
        boolean headerBit3 = gobHeaderBits[3];
        byte mask3 = headerBit3 ? (byte) 2 : 0;
        boolean headerBit4 = gobHeaderBits[4];
        byte mask4 = headerBit4 ? (byte) 1 : 0;
        boolean headerBit16 = gobHeaderBits[16];
        byte mask16 = headerBit16 ? (byte) 7 : 0;
        int transformations = mask3 | mask4 | mask16;
        return transformations;
    }

    /**
     * Reads the PNG signature and the first chunk, and returns true only if that chunk is IHDR
     * with colour type 3 and a bit depth of at most 8. A bad signature, a different first chunk or
     * any read error gives false. The stream is left past the colour type byte, so callers must
     * reset it.
     */
    private static boolean isPalettizedPng(DataInputStream stream) 
    {
        boolean palettized = false;

        try 
        {
            long signature = stream.readLong();

            if (signature != -8552249625308161526L) 
            {
                throw new Exception("PNG signature not found!");
            }
            else 
            {
                stream.readInt();
                int chunkType = stream.readInt();
                
                // 'IHDR' chunk
                if (chunkType == 1229472850) 
                {
                    // Skips width and height, four bytes each, to reach bit depth and colour type.
                    stream.readLong();
                    int bitDepth = stream.read();
                    int colorType = stream.read();
                    
                    if (bitDepth <= 8 && colorType == 3)
                    {
                        palettized = true;
                    }
                    else 
                    {
                        palettized = false;
                    }
                }
            }
        }
        catch (Throwable throwable) 
        {
        }

        return palettized;
    }

    /**
     * Loads gobs whose image is recoloured by filter. For a palettized PNG only the palette is
     * filtered, before the image is built; otherwise the gobs are built normally and
     * Gob.filterGobSet is applied afterwards.
     */
    public static Gob[] getGobsFiltered(int resourceId, RGBFilter filter) 
    {
        DataInputStream gobStream = getStream(resourceId);
        // The image id comes from the gob stream, which must then be rewound because getGobs reads
        // that id again.
        int imageId = getGobsImageId(resourceId, gobStream);
        gobStream = resetStream(resourceId, gobStream);
        DataInputStream imageStream = getStream(imageId);
        boolean palettized = isPalettizedPng(imageStream);
        imageStream = resetStream(imageId, imageStream);
        Gob[] gobs;
        
        if (palettized) 
        {
            // The palette holds the PLTE data plus its trailing four bytes. The image stream is
            // rewound again because it is passed on to getGobs.
            byte palette[] = getPaletteFromImage(imageId, imageStream);
            imageStream = resetStream(imageId, imageStream);
            filterPaletteAndUpdateCrc(palette, filter);
            gobs = getGobs(resourceId, palette, gobStream, imageStream);
        }
        else 
        {
            gobs = getGobs(resourceId, null, gobStream, imageStream);
            Gob.filterGobSet(gobs, filter);
        }

        return gobs;
    }

    /**
     * Rewinds to the mark set by getStream when marking is supported; otherwise, or if reset
     * throws, reopens the resource. Callers must therefore use the returned stream, not the one
     * they passed in.
     */
    private static DataInputStream resetStream(int resourceId, DataInputStream stream) 
    {
        DataInputStream result = stream;
        
        try 
        {
            if (result.markSupported()) 
            {
                result.reset();
            }
            else 
            {
                result = getStream(resourceId);
            }
        }
        catch (Exception exception) 
        {
            result = getStream(resourceId);
        }

        return result;
    }

    /**
     * Recolours each RGB triple in place; the last four bytes follow the PLTE data and are not
     * treated as colour. E.g. a 10-byte array has lastIndex 6, so triples start at 0 and 3 and the
     * loop stops at j = 6. The whole array, trailing bytes included, then goes to
     * JgCanvas.imagePaletteUpdateCrcStatic.
     */
    public static void filterPaletteAndUpdateCrc(byte palette[], RGBFilter filter) 
    {
        int lastIndex = palette.length - 4;

        for (int j = 0; j + 3 <= lastIndex; j += 3) 
        {
            int red = palette[j] & 0xff;
            int green = palette[j + 1] & 0xff;
            int blue = palette[j + 2] & 0xff;
            int rgb = RGBFilter.getRGB(red, green, blue);
            int filtered = filter.filterARGB(rgb);
            // Only the RGB channels of the filtered value are written back; its top byte is
            // dropped.
            palette[j] = (byte) (filtered >> 16 & 0xff);
            palette[j + 1] = (byte) (filtered >> 8 & 0xff);
            palette[j + 2] = (byte) (filtered & 0xff);
        }

        JgCanvas.imagePaletteUpdateCrcStatic(palette);
    }

    public static Gob[] getGobs(int resourceId, byte palette[]) 
    {
        return getGobs(resourceId, palette, getStream(resourceId), null);
    }

    /**
     * Reads, in order: the low bits of the image id as a char, one skipped byte, a short whose
     * value minus 4 is the property data length, the flag word, the count word, then the property
     * data. Any exception, a short read included, makes it return null.
     */
    private static Gob[] getGobs(int resourceId, byte palette[], DataInputStream stream, DataInputStream imageStream) 
    {
        Gob gobs[] = null;
        byte propertyData[] = null;
        int gobCount;
        
        try 
        {
            int idHighBits = 0xfc00 & resourceId;
            int imageId = stream.readChar() | idHighBits;
            lastGobsReadImageId = (char) imageId;
            stream.readByte();
            int dataLength = stream.readShort() - 4;
            propertyData = new byte[dataLength];
            int varFlags = stream.readChar();
            gobCount = stream.readChar();
            stream.readFully(propertyData);
            
            // The static arrays are allocated once and reused by every later load.
            if (gobHeaderBits == null) 
            {
                runGarbageCollection();
                gobHeaderBits = new boolean[20];
                gobBytesPerVar = new byte[10];
                gobVars = new short[10];
            }
            
            // The top 4 bits of the count word are extra header bits
            int mask = 32768;
            
            for (int bit = 0; bit < 4; bit++) 
            {
                int headerIndex = 16 + bit;
                boolean isSet = (gobCount & mask) != 0;
                gobHeaderBits[headerIndex] = isSet;
                mask >>= 1;
            }

            // Keeps the low 12 bits, allowing up to 4095 gobs; e.g. 0x8003 sets header bit 16 and
            // gives 3 gobs.
            gobCount = 0xfff & gobCount;
            
            // A cleared bit in the flag word marks the header bit as set
            for (int bit = 0; bit < 16; bit++) 
            {
                boolean isSet = (varFlags >> bit & 1) == 0;
                gobHeaderBits[bit] = isSet;
            }

            // Variables come in groups of 2, 4 and 4; an enabled group stores one or two bytes per variable
            int sizeBitIndex = 5;
            int varIndex = 0;
            
            // Group 0 covers vars 0-1 and is enabled by header bit 0, group 1 covers vars 2-5
            // through bit 1, and group 2 covers vars 6-9 through bit 2. Each variable of an
            // enabled group consumes the next size bit from 5 upward, where a set bit means two
            // bytes. E.g. only group 0 enabled, with bit 5 set and bit 6 clear, gives widths 2, 1,
            // then eight zeros.
            for (int group = 0; group < 3; group++) 
            {
                for (int n = 0; n < (group != 0 ? 4 : 2); n++) 
                {
                    int slot = varIndex++ ;
                    byte byteCount;
                    
                    if (gobHeaderBits[group]) 
                    {
                        byteCount = (byte) (gobHeaderBits[sizeBitIndex++ ] ? 2 : 1);
                    }
                    else 
                    {
                        byteCount = 0;
                    }
                    
                    gobBytesPerVar[slot] = byteCount;
                }
            }

            runGarbageCollection();
            
            gobs = new Gob[gobCount];
            
            for (int index = 0; index < gobCount; index++) 
            {
                Gob gob = new Gob();
                gobs[index] = gob;
            }
            
            // The image is loaded for all gobs before any properties are set; imageStream is null
            // when called from the public getGobs.
            Gob.loadImage(gobs, lastGobsReadImageId, palette, imageStream);
            int gobIndex = 0;
            
            // Property data is column-ordered: for each variable there are gobCount consecutive
            // entries of that variable's width.
            for (; gobIndex < gobCount; gobIndex++) 
            {
                int offset = 0;
                for (int var = 0; var < gobVars.length; var++) 
                {
                    int shift = gobBytesPerVar[var] - 1;
                    int value = 0;
                    
                    if (shift >= 0) 
                    {
                        // Together the two additions advance offset by exactly one column,
                        // gobCount << shift. E.g. with 3 gobs, var 0 one byte and var 1 two bytes,
                        // gob 1 reads var 0 at byte 1 (offset then becomes 3) and var 1 at bytes
                        // 5-6 (offset then becomes 9).
                        offset += gobIndex << shift;

                        if (shift == 0) 
                        {
                            value = propertyData[offset];
        
                            // One-byte values of vars 0, 1, 6 and 7 keep their sign, -128 to 127;
                            // the others are read as 0 to 255.
                            if (var > 1 && var != 6 && var != 7) 
                            {
                                value &= 0xff;
                            }
                        }
                        else 
                        {
                            // Two-byte values are big-endian, and the short cast turns values
                            // above 32767 negative.
                            value = (propertyData[offset] & 0xff) << 8;
                            value |= propertyData[offset + 1] & 0xff;
                        }
                        
                        offset += gobCount - gobIndex << shift;
                    }
                    // Variables in disabled groups get 0.
                    gobVars[var] = (short) value;
                }
                // The same gobVars array is refilled for every gob, so its contents are current
                // only during this call.
                gobs[gobIndex].initPropertiesAndSplitImage(gobVars);
            }
            
            return gobs;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static Image getImage(byte data[], int offset, int length) 
    {
        runGarbageCollection();
        Image image = Image.createImage(data, offset, length);
        runGarbageCollection();
        return image;
    }

    public static Image getImage(int resourceId) 
    {
        return getImage(resourceId, null);
    }

    public static Image getImage(int resourceId, byte palette[]) 
    {
        return resourcePack.getImage(resourceId, palette);
    }

    /**
     * Exchanges palette with the bytes at offset plus the PLTE offset found by getPaletteLength.
     * The displaced bytes end up in palette, so a second call with the same arrays restores the
     * original. Does nothing for a null palette or when IEND comes before any PLTE; exceptions are
     * caught and end the method.
     */
    public static void swapPalettes(byte imageData[], int offset, byte palette[]) 
    {
        if (palette != null) 
        {
            DataInputStream stream = getSafeDataInputStream(imageData, offset, imageData.length - offset);
            try 
            {
                int paletteLength = getPaletteLength(stream);
                
                if (paletteLength == -1)  
                {
                    return;
                }
                else 
                {
                	for (int k = 0, pos = offset + resourcePaletteOffset; k < palette.length; k++) 
                	{
                		byte swapped = imageData[pos + k];
                		imageData[pos + k] = palette[k];
                		palette[k] = swapped;
                	}
                }
            }
            catch (Exception exception) {}
        }
    }

    /**
     * Returns the PLTE data followed by the four bytes after it, leaving the stream just past
     * them. Returns null when no PLTE precedes IEND or the read fails.
     */
    private static byte[] getPaletteFromImage(int resourceId, DataInputStream stream) 
    {
        byte palette[] = null;

        try 
        {
            int length = getPaletteLength(stream);

            if (length >= 0) 
            {
                palette = new byte[length + 4];
                stream.readFully(palette);
            }
        }
        catch (Exception exception) { }

        return palette;
    }

    /**
     * Walks chunk headers from just after the 8-byte signature and returns the PLTE data length,
     * or -1 on reaching IEND. resourcePaletteOffset tracks the position: e.g. a 13-byte IHDR
     * brings it to 8 + 8 + 17 = 33, and the PLTE header then brings it to 41, where the palette
     * data starts.
     */
    private static int getPaletteLength(DataInputStream stream) throws IOException 
    {
        stream.skipBytes(8);
    	resourcePaletteOffset = 8;
        int length = -1;
        
        while (true) 
        {
            int chunkLength = stream.readInt();
            int chunkType = stream.readInt();
            resourcePaletteOffset += 8;

            // 'PLTE' chunk
            if (1347179589 == chunkType)
            {
                length = chunkLength;
                break;
            }
            // 'IEND' chunk
            else if (1229278788 == chunkType)
            {
                break;
            }

            // Skips the chunk data plus the four bytes that follow it.
            stream.skipBytes(chunkLength + 4);
            resourcePaletteOffset += chunkLength + 4;
        }

        return length;
    }

    public static byte[] getBytes(int resourceId) 
    {
        return resourcePack.getBytes(resourceId);
    }

    /**
     * Marks position 0 where supported so that resetStream can rewind. On some streams the read
     * limit of 0 can make a later reset fail, which resetStream handles by reopening.
     */
    public synchronized static DataInputStream getStream(int resourceId)
    {
        DataInputStream stream = resourcePack.getStream(resourceId);

        if (stream.markSupported()) 
        {
            stream.mark(0);
        }

        return stream;
    }

    public static byte getType(int resourceId) 
    {
        return resourcePack.getType(resourceId);
    }

    public static void deactivatePack()
    {
        resourcePack.freeActivePack();
    }

    /**
     * Unlike getGobSetAndAnimSet, this returns the anim set and builds no GobSet.
     */
    public static AnimSet getGobAndAnimSet(int gobResourceId, int animResourceId)
    {
        AnimSet animset = AnimSet.load(animResourceId);
        animset.setGobs(getGobs(gobResourceId));
        return animset;
    }

    public static AnimSet getAnimSet(int resourceId)
    {
        AnimSet animset = AnimSet.load(resourceId);
        return animset;
    }

    /**
     * Reads are confined to data from offset up to offset + length, clipped to the end of the
     * array.
     */
    public static DataInputStream getSafeDataInputStream(byte data[], int offset, int length) 
    {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(data, offset, length);
        DataInputStream stream = new DataInputStream(byteStream);
        return stream;
    }
}
