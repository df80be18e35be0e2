/*
 * Sends a session event through a transport named FIREBASE_APPQUALITY_SESSION, using JSON encoding
 * and a SessionEventEncoder bound to this uploader, wrapped at default priority.
 */
package unnamed;

public final class SessionUploader {
    public final ValueSupplier
            client;

    public SessionUploader(ValueSupplier client) {
        this.client = client;
    }


    public final void sendSessionEvent(SessionEvent event) {
        // The supplier's value must be a DefaultTransportProvider, or the cast below fails.
        TransportProvider sessionClient = (TransportProvider) client.get();
        Encoding
                jsonEncoding = new Encoding("json");
        SessionEventEncoder
                safeLoggingTransformer = new SessionEventEncoder(this);

        ((DefaultTransportProvider) sessionClient).getTransport(
                "FIREBASE_APPQUALITY_SESSION", jsonEncoding, safeLoggingTransformer).send(
                new TransportEvent(event, EventPriority.DEFAULT), new CoroutineError((byte) 22));
    }
}
