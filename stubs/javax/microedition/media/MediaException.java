/*
 * Stand-in for the MIDP runtime (javax.microedition.media.MediaException), which no registry serves.
 */
package javax.microedition.media;

public class MediaException extends Exception {
}
