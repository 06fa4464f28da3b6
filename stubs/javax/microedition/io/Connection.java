/*
 * Stand-in for the MIDP runtime (javax.microedition.io.Connection), which no registry serves.
 */
package javax.microedition.io;

import java.io.IOException;

public interface Connection {

    void close() throws IOException;
}
