/*
 * Stand-in for the MIDP runtime (javax.microedition.io.Connector), which no registry serves: opens
 * http and https URLs as HttpConnections over java.net.HttpURLConnection.
 */
package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Connector {

    public static final int READ = 1;
    public static final int READ_WRITE = 3;

    private Connector() {
    }

    public static Connection open(String name, int mode) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(name).openConnection();
        // MIDP leaves redirects to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(mode == READ_WRITE);
        return new UrlHttpConnection(connection);
    }

    private static class UrlHttpConnection implements HttpConnection {

        private final HttpURLConnection connection;

        UrlHttpConnection(HttpURLConnection connection) {
            this.connection = connection;
        }

        @Override
        public void setRequestMethod(String method) throws IOException {
            connection.setRequestMethod(method);
        }

        @Override
        public void setRequestProperty(String key, String value) {
            connection.setRequestProperty(key, value);
        }

        @Override
        public int getResponseCode() throws IOException {
            return connection.getResponseCode();
        }

        @Override
        public String getHeaderField(String name) {
            return connection.getHeaderField(name);
        }

        @Override
        public String getHeaderField(int n) {
            return connection.getHeaderField(n);
        }

        @Override
        public String getHeaderFieldKey(int n) {
            return connection.getHeaderFieldKey(n);
        }

        @Override
        public long getLength() {
            return connection.getContentLengthLong();
        }

        @Override
        public String getEncoding() {
            return connection.getContentEncoding();
        }

        @Override
        public InputStream openInputStream() throws IOException {
            return connection.getInputStream();
        }

        @Override
        public OutputStream openOutputStream() throws IOException {
            return connection.getOutputStream();
        }

        @Override
        public void close() {
            connection.disconnect();
        }
    }
}
