package jg;

/**
 * This is the contract for loading media and playing it on numbered channels.
 */
public interface MediaManager {
	
	/** Channel represents all the channels. */
	public static final int CHANNEL_ALL = -1;
	
	/**
	 * The value -1 is shared by CHANNEL_ALL, MEDIA_ALL, TIME_UNKNOWN, VOLUME_UNSUPPORTED and
	 * LOOP_INDEFINITELY, so its meaning depends on the parameter it is passed as.
	 */
	public static final int MEDIA_ALL = -1;
	
	public static final int TIME_UNKNOWN = -1;
	
	/** Value to tell that volume isn't supported by player. */
	public static final int VOLUME_UNSUPPORTED = -1;

	/**
	 * These are loop counts for startChannel: 1 plays once and -1 asks for endless looping.
	 */
	public static final int LOOP_PLAY_ONCE = 1;

	public static final int LOOP_INDEFINITELY = -1;
	
	/** Source of allocation is JAR file. */
	public static final int ALLOCATION_SOURCE_JAR = 1;

	public static final int ALLOCATION_SOURCE_FILE_STRUCTURE = 2;
	
	public static final int ALLOCATION_SOURCE_REMOVABLE_STORAGE = 3;
	
	public static final int ALLOCATION_SOURCE_HTTP = 4;

	public static final int ALLOCATION_SOURCE_RTP = 5;

	public static final int ALLOCATION_SOURCE_RTSP = 6;
	
	public static final int ALLOCATION_SOURCE_RTCP = 7;
	
	public static final int ALLOCATION_SOURCE_RADIO = 8;
	
	public static final int ALLOCATION_SOURCE_MICROPHONE = 9;
	
	/**
	 * @param sourceAllocation one of the ALLOCATION_SOURCE_* values.
	 * @param audioFileId
	 * @param allocationChannel
	 * @param settings
	 */
	public void allocateMedia(int sourceAllocation, int audioFileId,
			int allocationChannel, int settings);
	
	public void freeMedia(int audioFileId);
	
	public boolean isEnabled();

	public void setEnabled(boolean isEnabled);

	public void startChannel(int channel, int loopCount);

	public void stopChannel(int channel);

	/**
	 * @param channel
	 * @param volume 0 - 255
	 */
	public void setChannelVolume(int channel, int volume);
	
	public boolean isPlaying(int channel);
}
