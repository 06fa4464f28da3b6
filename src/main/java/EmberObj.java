/*
 * Plain data for one ember: an AnimPlayer plus speeds, a timer and a position, with no behaviour.
 */
import jg.AnimPlayer;

public class EmberObj {
	AnimPlayer pl;
	byte appearSpeed;
	byte speed;
	short timer;
	byte pos;
}
