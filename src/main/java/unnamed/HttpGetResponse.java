package unnamed;

import java.net.HttpURLConnection;

/**
 * The answer to a GET request, read from its open connection.
 */
public final class HttpGetResponse {
    public final HttpURLConnection connection;

    public HttpGetResponse(HttpURLConnection connection) {
        this.connection = connection;
    }
}
