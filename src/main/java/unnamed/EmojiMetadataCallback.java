/*
 * Decides whether the current editor supports emoji by filling a fresh EditorInfo from the
 * provider and looking for the EmojiCompat metadata key in its extras. When the key is present it
 * sets the listener's state to true and stores a true BooleanHolder in state.target; when absent,
 * and on every reset, it stores AppUiUtils.emptyHolder.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EmojiMetadataCallback extends MiscUtilsKt {

    public final TypedHolder2 state;
    public final FeatureFlags editorInfoProvider;
    public final MutableState listener;

    public EmojiMetadataCallback(TypedHolder2 state, FeatureFlags editorInfoProvider, MutableState listener)
    {
        super();
        this.state = state;
        this.editorInfoProvider = editorInfoProvider;
        this.listener = listener;
    }

    @Override
    public final void onReset() {
        this.state.target = AppUiUtils.emptyHolder;
    }

    @Override
    public final void onUpdate() {
        // A new EditorInfo for each update keeps extras from an earlier editor from carrying over.
        EditorInfo editorInfo = new EditorInfo();
        this.editorInfoProvider.fillEditorInfo(editorInfo);
        // the editor supports emoji only if it reports an EmojiCompat metadata version
        boolean isSupported = editorInfo.extras != null &&
                editorInfo.extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion");
        if (!isSupported) {
            this.state.target = AppUiUtils.emptyHolder;
        } else {
            ((MutableBooleanState)this.listener).setValue(Boolean.TRUE);
            this.state.target = new BooleanHolder(true);
        }
    }
}
