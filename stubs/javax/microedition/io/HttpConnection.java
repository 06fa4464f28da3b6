/*
 * Stand-in for the MIDP runtime (javax.microedition.io.HttpConnection), which no registry serves:
 * the members the engine's HTTP client calls. Connector opens it over java.net.HttpURLConnection.
 */
package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface HttpConnection extends Connection {

    String GET = "GET";
    String POST = "POST";
    int HTTP_OK = 200;

    void setRequestMethod(String method) throws IOException;

    void setRequestProperty(String key, String value) throws IOException;

    int getResponseCode() throws IOException;

    String getHeaderField(String name) throws IOException;

    String getHeaderField(int n) throws IOException;

    String getHeaderFieldKey(int n) throws IOException;

    long getLength();

    String getEncoding();

    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream() throws IOException;
}
