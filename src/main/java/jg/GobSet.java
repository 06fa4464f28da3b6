package jg;

public class GobSet {
	
	public static final int INVALID_RESOURCE_ID = -1;
	/**
	 * Unique identifier of gob set in case that there are 
	 * more GobSet instances that share same {@link Gob} 
	 * instances.
	 */
	short resourceId;
	
	Gob[] gobs;
	AnimSet animSet;
	
	/**
	 * Type of supported transformations. By default it is
	 * {@link jg.Gob#TRANS_NONE}.
	 */
	byte supportedTransformations;
	
	/** Image of gob set. */
	short imageResourceId;
	
	/**
	 * Sets identifier of GobSet instance. This implementation allows to set 
	 * up to 65536 GobSet instances.
	 * @param resourceId
	 */
	public void setResourceId(int resourceId) {
		// The id is stored as short, so values above 32767 wrap to negative and 65535 becomes -1,
		// the same as INVALID_RESOURCE_ID.
		this.resourceId = (short) resourceId;
	}

	/**
	 * Identifier of image.
	 * @param imageId
	 */
	public void setImageResourceId(int imageId) {
		imageResourceId = (short) imageId;
	}
	
	public Gob[] getGobs() {
		// This returns the internal array, so changes made by callers affect this set.
		return gobs;
	}
	
	public void setGobs(Gob[] gobs) {
		this.gobs = gobs;
	}

	public AnimSet getAnimSet() {
		return animSet;
	}
	
	public void setAnimSet(AnimSet animSet) {
		this.animSet = animSet;
	}
	
	/**
	 * @param transformations type of transformations. By default it is
	 * {@link jg.Gob#TRANS_NONE}.
	 */
	public void setSupportedTransformations(int transformations) {
		// The value is truncated to a byte, which holds the Gob transform values 0 to 7.
		supportedTransformations = (byte) transformations;
	}
}
