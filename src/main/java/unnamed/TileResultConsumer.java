package unnamed;

import android.util.Log;

import java.util.function.Consumer;

/**
 * Receives the answer to the request to add the clear-cache quick settings tile (one of
 * StatusBarManager's TILE_ADD_REQUEST_RESULT codes) and writes it to the log.
 */
public final class TileResultConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer result) {
        Log.i("TileResultConsumer", "add tile request result: " + result);
    }
}
