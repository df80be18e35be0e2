/*
 * Keeps the remote invalidation callbacks registered with a MultiInstanceInvalidationService. When
 * a client process dies, its cookie is removed from the service's ギ collection.
 */
package unnamed;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<ClientCallback> {
    public final MultiInstanceInvalidationService service;
    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }
    @Override
    public final void onCallbackDied(ClientCallback callback, Object obj) {
        // The cookie given at registration is an Integer, so it is cast back before removal.
        this.service.ギ.remove((Integer) obj);
    }
}
