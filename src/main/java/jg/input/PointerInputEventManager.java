/*
 * Queues pointer input in a ring of 20 reusable Event slots and hands it out one event at a time
 * through static state. The platform side calls jgInternalAddPointerEvent, which shifts
 * coordinates by the canvas translation, filters them through a clip region, repairs the
 * press/drag/release order per pointer and stores the result. The game side calls popNextEvent and
 * then reads the copied event through the eventGet accessors. jgInternalInitialize must run before
 * any event is pushed, since it allocates the per-pointer arrays, and events are only stored after
 * setEventsEnabled(true) allocates the ring.
 */
package jg.input;

import jg.JgCanvas;

public final class PointerInputEventManager {

	public static final byte EVENT_TYPE_NONE = 0;

	public static final byte EVENT_TYPE_PRESSED = 1;

	public static final byte EVENT_TYPE_DRAGGED = 2;

	public static final byte EVENT_TYPE_RELEASED = 3;

	public static final byte POINTER_ID_ALL = -1;

	/**
	 * Base for timestamps: an Event stores its millisecond time as an int offset from this value,
	 * and popNextEvent adds it back, so stored times stay within int range for about 24 days after
	 * class load.
	 */
	private static final long EVENT_TIMESTAMP_OFFSET = System
			.currentTimeMillis();

	private static Event[] eventDataArray;

	/**
	 * Index of the oldest queued event; popNextEvent reads this slot.
	 */
	private static int eventBufferCurrentIndex;

	/**
	 * Index of the newest queued event. It is advanced before each write, so an empty queue has it
	 * one slot behind eventBufferCurrentIndex.
	 */
	private static int eventBufferLastIndex;

	private static int eventCount;

	private static boolean enabled;

	private static boolean popSuspended;

	private static boolean pushSuspended;

	/**
	 * Copy of the event last returned by popNextEvent, read through the eventGet accessors.
	 */
	private static int eventX;

	private static int eventY;

	private static byte eventType;

	private static long eventTimestamp;

	private static byte eventId;

	private static long[] pressedTimestamp;

	/**
	 * Canvas position subtracted from raw coordinates, so stored events are relative to the
	 * canvas.
	 */
	private static int translateX;

	private static int translateY;

	private static int regionX;

	private static int regionY;

	private static int regionWidth;

	private static int regionHeight;

	/**
	 * Requested clip size; a negative value means follow the canvas active width or height,
	 * resolved into regionWidth and regionHeight.
	 */
	private static int regionSizeWidth;

	private static int regionSizeHeight;

	/**
	 * Last stored position and time per pointer id, used to place synthesized release events.
	 */
	private static long[] previousTimestamp;

	private static int[] previousX;

	private static int[] previousY;

	private static boolean[] clickCountReset;

	/**
	 * Whether each pointer id is down as of its last stored event. These arrays have 5 entries, so
	 * pointer ids must be 0 to 4.
	 */
	private static boolean[] beingPressed;

	private static boolean multitouchEnabled = true;

	private PointerInputEventManager() {
	}

	/**
	 * Enabling allocates a fresh ring and clears the queue; disabling drops the ring and all
	 * queued events. Passing the current state changes nothing. Returns true in every case.
	 */
	public static boolean setEventsEnabled(boolean state) {
		if (enabled != state) {
			enabled = state;

			if (enabled) {
				eventDataArray = new Event[20];
				for (int i = eventDataArray.length - 1; i >= 0; i--) {
					eventDataArray[i] = new Event();
				}

				clearAllEvents();
			} else {
				eventDataArray = null;
				eventCount = 0;
			}
		}

		return true;
	}

	public static boolean isEventsEnabled() {
		return enabled;
	}

	/**
	 * Re-resolves a canvas-sized clip to the current active size, then re-reads the canvas
	 * position; call it after the canvas moves or resizes.
	 */
	public static void updateMetrics() {
		if ((regionSizeWidth < 0) || (regionSizeHeight < 0)) {
			setClip(regionX, regionY, regionSizeWidth, regionSizeHeight);
		}

		setTranslation(JgCanvas.jgCanvas.canvasGetXLocation(),
				JgCanvas.jgCanvas.canvasGetYLocation());
	}

	public static void setTranslation(int x, int y) {
		translateX = x;
		translateY = y;
	}

	/**
	 * A negative width or height makes that side track the canvas active size, resolved here and
	 * again in updateMetrics. Always returns true.
	 */
	public static boolean setClip(final int x, final int y, final int width,
			final int height) {
		regionSizeWidth = width;
		regionSizeHeight = height;
		regionX = x;
		regionY = y;

		if (width < 0) {
			regionWidth = JgCanvas.jgCanvas.canvasGetActiveWidth();
		} else {
			regionWidth = width;
		}
		if (height < 0) {
			regionHeight = JgCanvas.jgCanvas.canvasGetActiveHeight();
		} else {
			regionHeight = height;
		}

		return true;
	}

	/**
	 * Copies the oldest queued event into the current-event fields and frees its slot. Returns
	 * false and leaves those fields untouched when the queue is empty or popping is suspended.
	 */
	public static boolean popNextEvent() {
		if (!((eventCount > 0) && (!popSuspended))) {
			return false;
		}

		boolean gotEvent = false;
		if (enabled) {
			final Event event = eventDataArray[eventBufferCurrentIndex];

			eventX = event.eventX;
			eventY = event.eventY;
			eventType = event.type;
			// Restores the absolute millisecond time from the offset stored at push time.
			eventTimestamp = (event.timestamp + EVENT_TIMESTAMP_OFFSET);
			eventId = event.eventId;
			eventCount--;
			eventBufferCurrentIndex = ((eventBufferCurrentIndex + 1) % eventDataArray.length);
			gotEvent = true;
		}

		return gotEvent;
	}

	public static void clearAllEvents() {
		eventCount = 0;
		// Slot 19 is the last of the 20 slots, so the next push wraps to slot 0, the same slot the
		// read index points at.
		eventBufferLastIndex = 19;
		eventBufferCurrentIndex = 0;
		eventX = 0;
		eventY = 0;
		eventType = EVENT_TYPE_NONE;
		eventTimestamp = -1;
	}

	public static int eventGetX() {
		return eventX;
	}

	public static int eventGetY() {
		return eventY;
	}

	public static byte eventGetType() {
		return eventType;
	}

	public static byte eventGetPointerID() {
		return eventId;
	}

	public static boolean setMultitouchEnabled(boolean enable) {
		return !enable;
	}

	public static void jgInternalInitialize() {
		regionSizeWidth = -1;
		regionSizeHeight = -1;
		regionWidth = JgCanvas.jgCanvas.canvasGetActiveWidth();
		regionHeight = JgCanvas.jgCanvas.canvasGetActiveHeight();

		pressedTimestamp = new long[5];
		previousX = new int[5];
		previousY = new int[5];
		previousTimestamp = new long[5];
		clickCountReset = new boolean[5];
		beingPressed = new boolean[5];
	}

	/**
	 * Takes raw platform coordinates. Negative pointer ids, and all input while pushing is
	 * suspended, are dropped.
	 */
	public static void jgInternalAddPointerEvent(final byte pointerId,
			final int x, final int y, byte type, final long timestamp) {
		if (pushSuspended || (pointerId < 0)) {
			return;
		}

		int translatedX = x - translateX;
		int translatedY = y - translateY;

		// Example: with translation (10, 20) and a 100x50 region at (0, 0), a raw drag at (150,
		// 40) from a pressed pointer translates to (140, 20), falls outside, and is stored as a
		// release at (99, 20).
		boolean eventInRegion = (translatedX >= regionX)
				&& (translatedY >= regionY)
				&& (translatedX < (regionX + regionWidth))
				&& (translatedY < (regionY + regionHeight));

		// A pressed pointer that leaves the region gets a release clamped to the region edge, so
		// it is not left down without a matching release.
		if ((!eventInRegion) && beingPressed[pointerId]) {
			type = EVENT_TYPE_RELEASED;

			// Move the fake touch event inside the active region. This is not
			// super pretty and attempt to synthesize a touch event that does
			// not always exist (on many platforms).
			if (translatedX < regionX) {
				translatedX = regionX;
			} else if (translatedX >= (regionX + regionWidth)) {
				translatedX = (regionX + regionWidth - 1);
			}

			if (translatedY < regionY) {
				translatedY = regionY;
			} else if (translatedY >= (regionY + regionHeight)) {
				translatedY = (regionY + regionHeight - 1);
			}

			eventInRegion = true;
		}

		if (!eventInRegion) {
			return;
		}

		// A pointer that is not down cannot release, and its first drag counts as a press.
		if (!beingPressed[pointerId]) {
			if (type == EVENT_TYPE_RELEASED) {
				return;
			} else if (type == EVENT_TYPE_DRAGGED) {
				type = EVENT_TYPE_PRESSED;
			}
		}

		// A second press with no release in between first gets a release at the pointer's last
		// stored position, keeping the pairs balanced.
		if ((type == EVENT_TYPE_PRESSED) && beingPressed[pointerId]) {
			jgInternalAddPointerEventInRegion(pointerId, previousX[pointerId],
					previousY[pointerId], EVENT_TYPE_RELEASED,
					previousTimestamp[pointerId]);
		}

		jgInternalAddPointerEventInRegion(pointerId, translatedX, translatedY,
				type, timestamp);
	}

	public static void jgInternalSetPopSuspended(final boolean suspended) {
		popSuspended = suspended;
	}

	/**
	 * Queues a release, timestamped now, at the last known position of each pointer that is still
	 * down.
	 */
	public static void jgInternalReleaseAllPointers() {
		final long timestamp = System.currentTimeMillis();
		for (int i = 0; i < beingPressed.length; i++) {
			if (beingPressed[i]) {
				jgInternalAddPointerEventInRegion((byte) i, previousX[i],
						previousY[i], EVENT_TYPE_RELEASED, timestamp);
			}
		}
	}

	public static void jgInternalSetPushSuspended(final boolean suspended) {
		pushSuspended = suspended;
	}

	/**
	 * Stores the event only while enabled, but the per-pointer state below is updated either way,
	 * so press tracking continues. Coordinates are narrowed to short and the time to an int
	 * offset.
	 */
	private static void jgInternalAddPointerEventInRegion(byte pointerId,
			int x, int y, byte type, long timestamp) {
		if (enabled) {
			eventIncrementBufferIndex();
			eventCount++;

			final Event event = eventDataArray[eventBufferLastIndex];
			event.eventX = (short) x;
			event.eventY = (short) y;
			event.type = type;
			event.eventId = pointerId;
			event.timestamp = (int) (timestamp - EVENT_TIMESTAMP_OFFSET);
		}

		// Only press and drag leave the pointer down; a release clears it.
		beingPressed[pointerId] = (type == EVENT_TYPE_PRESSED)
				|| (type == EVENT_TYPE_DRAGGED);

		previousX[pointerId] = x;
		previousY[pointerId] = y;
		previousTimestamp[pointerId] = timestamp;
	}

	/**
	 * Advances the write index. If it lands on the read index while events are queued, the ring is
	 * full and the oldest slot must be freed before it is overwritten.
	 */
	private static void eventIncrementBufferIndex() {
		eventBufferLastIndex = (eventBufferLastIndex + 1)
				% eventDataArray.length;

		// Buffer is full: drop the oldest events, keeping press/release
		// pairs consistent.
		if ((eventCount > 0) && (eventBufferLastIndex == eventBufferCurrentIndex)) {
			// The oldest release and press are kept in favour of a drag, and a press directly
			// followed by its release is dropped as a pair. Example: R, P, D in slots 0, 1, 2: P
			// and D swap, then R swaps into slot 1, leaving D in slot 0 to be overwritten; reading
			// resumes at slot 1 with R, P.
			int numberOfEventsToDiscard = 1;
			int eventIndex = eventBufferCurrentIndex;
			int eventType = eventDataArray[eventIndex].type;

			boolean releasedEventIgnored = false;
			if (eventType == EVENT_TYPE_RELEASED) {
				eventIndex = (eventIndex + 1) % eventDataArray.length;
				eventType = eventDataArray[eventIndex].type;
				releasedEventIgnored = true;
			}

			if (eventType == EVENT_TYPE_PRESSED) {
				final int nextEventIndex = (eventIndex + 1)
						% eventDataArray.length;
				final int nextEventType = eventDataArray[nextEventIndex].type;
				// A press followed by its release is discarded with it. Otherwise the press swaps
				// one slot forward, so the event after it is discarded instead.
				if (nextEventType == EVENT_TYPE_RELEASED) {
					numberOfEventsToDiscard = 2;
				} else {
					eventMove(eventIndex, nextEventIndex);
				}
			}

			// Moves the kept release into the new head slot, past whatever is discarded.
			if (releasedEventIgnored) {
				if (numberOfEventsToDiscard == 2) {
					eventIndex = (eventIndex + 1) % eventDataArray.length;
				}
				eventMove(eventBufferCurrentIndex, eventIndex);
			}

			eventBufferCurrentIndex = ((eventBufferCurrentIndex + numberOfEventsToDiscard) % eventDataArray.length);
			eventCount -= numberOfEventsToDiscard;
		}
	}

	/**
	 * Swaps the Event objects rather than copying fields, so each slot keeps its own object.
	 */
	private static void eventMove(int index1, int index2) {
		final Event temp = eventDataArray[index1];
		eventDataArray[index1] = eventDataArray[index2];
		eventDataArray[index2] = temp;
	}

	/**
	 * Compact stored form of one event; coordinates are shorts and the timestamp is relative to
	 * EVENT_TIMESTAMP_OFFSET.
	 */
	private static class Event {

		short eventX;

		short eventY;

		int timestamp;

		byte eventId;

		byte type;
	}

}
