/*
 * Turns a non-2xx HttpURLConnection response into a readable message that holds the URL, the
 * status code and the error body. It returns null for a 2xx status, and if reading fails it logs
 * the failure and returns the exception's message. close() disconnects, so the reader can sit in
 * try-with-resources.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public final String readErrorMessage() {
        HttpURLConnection connection = this.connection;
        try {
            // Integer division groups statuses: 204 / 100 is 2, so null is returned; 404 gives 4
            // and goes on to build a message. If this read throws, the code still goes on, and the
            // next status read can throw into the outer handler.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException e) {
        }
        try {
            StringBuilder message = new StringBuilder("Unable to fetch ");
            message.append(connection.getURL());
            message.append(". Failed with ");
            message.append(connection.getResponseCode());
            message.append("\n");
            InputStream errorStream = connection.getErrorStream();
            // With no error body, only the header line is returned.
            if (errorStream == null) {
                return message.toString();
            }
            // The reader uses the platform's default charset, and each line is re-joined with
            // '\n', so the original line endings are not kept.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder body = new StringBuilder();
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    body.append(readLine);
                    body.append('\n');
                } catch (Throwable throwable) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                    }
                    // After closing the reader, the throwable is rethrown, so an IOException
                    // reaches the outer handler below.
                    throw throwable;
                }
            }
            try {
                bufferedReader.close();
            } catch (Exception e) {
            }
            message.append(body.toString());
            return message.toString();
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            // This message can be null.
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }
}
