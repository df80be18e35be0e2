package unnamed;

/** Handles the response of a connection once its headers have come. */
public interface ResponseHandler3 {
    void handleResponse();
}
