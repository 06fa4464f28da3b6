/*
 * Loads packed resources whose ids carry a pack number above bit 10 and a resource index in the
 * low 10 bits. activatePack reads a pack file's header into memory: a size table, one type byte
 * per resource, and, when preloaded, one backing array holding every resource. It frees whichever
 * pack was loaded before. A resource's offset is the sum of the sizes before it. When a pack is
 * not preloaded, bytes come from separate part files. The static lastActiveResourcePackId records
 * the loaded pack for all instances.
 */
package jg.io.resource;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import jg.JgCanvas;
import jg.Resources;

public class ResourcePack
{
	/**
	 * Covers the pack-number bits 10 to 15, matching the shift in activatePack. For example, id
	 * 0x0805 is pack 2, index 5.
	 */
	public static final int PACK_INDEX_MASK = 0xfc00;
	public static final int PACK_ID_AS_STREAM = 0x0;

	/**
	 * -1 means no pack is loaded, and 0 means a pack was loaded directly from a stream.
	 */
	protected static int lastActiveResourcePackId = -1;
	private static StringBuffer reusedPackFilename = new StringBuffer(8);

	protected boolean resourcePackPreloaded;
	protected byte[] resourcePackBackingByteArray;
	protected byte[] resourcePackMetaData;
	protected int[] resourcePackSizesById;

	protected boolean backingByteArrayLoadingRequired;

	public Image getImage(int id, byte[] mask)
	{
		activatePack(id);
		id &= 0x03ff;
		byte[] backingByteArray = getBackingByteArray(id);
		int offset = getResourceOffsetInBackingArray(id);
		Resources.swapPalettes(backingByteArray, offset, mask);
		Image image = Resources.getImage(backingByteArray, offset, resourcePackSizesById[id]);
		Resources.swapPalettes(backingByteArray, offset, mask);
		return image;
	}

	/**
	 * Returns a new array: a slice of the backing array when preloaded, otherwise the resource's
	 * part file read whole.
	 */
	public byte[] getBytes(int id)
	{
		activatePack(id);
			id &= 0x03ff;
			Resources.runGarbageCollection();
			byte[] bytes = new byte[resourcePackSizesById[id]];
			if (resourcePackPreloaded)
			{
				System.arraycopy(resourcePackBackingByteArray, getResourceOffsetInBackingArray(id), bytes, 0, bytes.length);
			}
			else
			{
				readFileBytes(id, bytes);
			}

			return bytes;
	}

	/* Does not call GC */
	protected void readFileBytes(int id, byte[] destination)
	{
		// Uses the last active pack and not the id's own pack, so activatePack must run first.
		// Read failures are rethrown as RuntimeException.
		String fileName = getResourcePackPartName(ResourcePack.lastActiveResourcePackId, id);
		DataInputStream input = getStreamFromFile(fileName);
		try
		{
			input.readFully(destination, 0, destination.length);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.toString());
		}
		finally
		{
			try { input.close(); } catch (Exception ie) {}
		}
	}

	public synchronized DataInputStream getStream(int id)
	{
		activatePack(id);
		id &= 0x03ff;
		return Resources.getSafeDataInputStream(getBackingByteArray(id), getResourceOffsetInBackingArray(id), resourcePackSizesById[id]);
	}

	/**
	 * The offset is the sum of the sizes of every lower index. With sizes [100, 40, 60], index 2
	 * starts at 140. When not preloaded it is 0, because getBackingByteArray then holds only that
	 * resource.
	 */
	public synchronized int getResourceOffsetInBackingArray(int id)
	{
		activatePack(id);
		id &= 0x03ff;
		int	resourceOffsetInBackingArray = 0;
		if (resourcePackPreloaded)
		{
			for (id--; id >= 0; id--)
			{
				resourceOffsetInBackingArray += resourcePackSizesById[id];
			}
		}
		return resourceOffsetInBackingArray;
	}

	public byte getType(int id)
	{
		activatePack(id);
		return resourcePackMetaData[id & 0x03ff];
	}

	public byte[] getBackingByteArray(int id)
	{
		activatePack(id);
		return resourcePackPreloaded ? resourcePackBackingByteArray : getBytes(id);
	}

//! PARSER CODE  \==========================================================================================================================

	public void activatePack(int packId)
	{
		// Pack 0 is a stream-loaded pack and is left in place. The id is recorded even when
		// loading fails, so the same pack is not retried until another one is activated.
		packId >>= 10;
		if (packId != PACK_ID_AS_STREAM)
		{
			if (packId != lastActiveResourcePackId)
			{
				freeActivePack();
				if (packId > PACK_ID_AS_STREAM)
				{
					try
					{
						DataInputStream inputStream;
						Resources.runGarbageCollection();
						if ((inputStream = getResourcePackStream(packId)) != null)
						{
							activatePackStream(inputStream);
							inputStream.close();
						}
						Resources.runGarbageCollection();
						Resources.runGarbageCollection();
					}
					catch (Exception e) { }
					lastActiveResourcePackId = packId;
				}
			}
		}
	}

	/**
	 * Does nothing here; subclasses in this package can override it to release their own data on
	 * free.
	 */
	void extensionFree() {}

	public boolean activatePackStream(DataInputStream inputStream)
	{
		freeActivePack();
		// Marks the pack as stream-loaded; activatePack then overwrites this with the file's pack
		// number.
		ResourcePack.lastActiveResourcePackId = 0;
		try
		{
			// The low bit of the first byte picks 2 bytes per size when it is 0, or 4 bytes when
			// it is 1.
			int bytesPerResourceOffset = inputStream.read() & 0x1;
			bytesPerResourceOffset = (++bytesPerResourceOffset) << 1;

			// Reads the resource count as an unsigned 16-bit value.
			int numResources = inputStream.readChar();
			byte[] resourcePackSizes = new byte[numResources * bytesPerResourceOffset];
			inputStream.readFully(resourcePackSizes);

			resourcePackSizesById = new int[numResources];
			int oib = 0;
			for (int i = 0, shifty = 0; i < numResources; i++)
			{
				// sizes are stored big-endian
				for (int j = bytesPerResourceOffset - 1; j >= 0; j--)
				{
					// Sizes are built big-endian from their bytes. For example, two bytes 0x01
					// 0x2C give 300.
					resourcePackSizesById[i] |= ((resourcePackSizes[oib++] & 0xff) << (j << 3));
				}
				shifty += resourcePackSizesById[i];
			}

			resourcePackMetaData = new byte[numResources];
			inputStream.readFully(resourcePackMetaData);

			if (backingByteArrayLoadingRequired)
			{
				// TODO readfully in chunks?
				resourcePackBackingByteArray = new byte[inputStream.readInt()];
				inputStream.readFully(resourcePackBackingByteArray);
			}

			return true;
		}
		catch (Exception e) { }
		// Any read failure drops the partly loaded tables and reports false.
		freeActivePack();
		return false;
	}

	public void freeActivePack()
	{
			resourcePackSizesById = null;
			resourcePackMetaData = null;
			resourcePackBackingByteArray = null;
			lastActiveResourcePackId = -1;
			extensionFree();
			Resources.runGarbageCollection();
	}

	public DataInputStream getStreamFromFile(String fileName)
	{
		InputStream inputStream = getClass().getResourceAsStream(fileName);
		return inputStream == null ? null : new DataInputStream(inputStream);
	}

	public DataInputStream getResourcePackStream(int packId)
	{
		// Loading from a pack file always marks the pack as preloaded with a backing array.
		resourcePackPreloaded = true;
		backingByteArrayLoadingRequired = true;
		return getStreamFromFile(getResourcePackPartName(packId, -1));
	}

	protected String getResourcePackPartName(int packId, int partId)
	{
		return getResourcePackPartName(packId, partId, null);
	}

	/**
	 * Builds "/RP" followed by the pack id, then "part" and the part id when partId is not -1,
	 * then "." and the extension, which defaults to "rp". A shared static buffer is reused for
	 * this.
	 */
	protected String getResourcePackPartName(int packId, int partId, String extension)
	{
		reusedPackFilename.setLength(0);
		reusedPackFilename.append('/').append("RP");
		JgCanvas.appendInt(reusedPackFilename, packId);
		if (partId != -1) { reusedPackFilename.append("part"); JgCanvas.appendInt(reusedPackFilename, partId); }
		reusedPackFilename.append('.').append(extension == null ? "rp" : extension);
		return reusedPackFilename.toString();
	}
}
