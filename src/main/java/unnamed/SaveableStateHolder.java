package unnamed;

import androidx.compose.runtime.Composer;

/** Keeps the saved state of content under a key, so it is restored when content with that key comes back. */
public interface SaveableStateHolder {
    void provideState(Object key, ComposeKey content, Composer composer, int changed);
}
