/*
 * Stand-in for the MIDP runtime (javax.microedition.media.Player), which no registry serves. The
 * engine keeps players under this type only; j2ab.android.media.AndroidPlayer implements it.
 */
package javax.microedition.media;

public interface Player {
}
