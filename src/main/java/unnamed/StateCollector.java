/*
 * Routes an observed value into a ViewState, with kind choosing what it means. Kinds 0 and 1 take
 * a Boolean and rebuild the UI state, replacing the first or the second argument and reading the
 * other from the view state. Any other kind takes an item list, shows the label of the item with
 * id -2, then launches a title update on the main dispatcher.
 */
package unnamed;

import android.widget.TextView;

import java.util.List;
import kotlin.Unit;

public final class StateCollector implements Action {
    public final byte kind;
    public final ViewState viewState;

    public StateCollector(ViewState viewState, byte kind) {
        this.kind = kind;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object tag) {
        switch (this.kind) {
            case 0 -> {
                Boolean value = (Boolean)tag;
                ResultValue empty = ViewState.EMPTY;
                // The current settings value fills the second argument, so only the first flag
                // changes.
                this.viewState.setUiStateInternal(value, this.viewState.getSettings().getValue());
            }
            case 1 -> {
                Boolean value = (Boolean)tag;
                ResultValue empty = ViewState.EMPTY;
                this.viewState.setUiStateInternal(((ValueStatus)this.viewState.stateValue.getValue()).isEnabled(), value);
            }
            default -> {
                List items = (List)tag;
                ResultValue empty = ViewState.EMPTY;
                ViewState state = this.viewState;
                // A null list does nothing; a non-null list launches the title update even when no
                // item has id -2.
                if (items != null) {
                    for (Item item : (List<Item>) items) {
                        // The first matching item wins, and the break ends the scan.
                        if (-2L == item.id) {
                            ((TextView) state.textViewBinding.getValue(state, ViewState.IDS[3])).setText(item.label);
                            break;
                        }
                    }
                    CoroutineLauncher.launch$default(ComposableFunctions.getLifecycleScope(state), DispatcherHolder.mainDispatcher, 0, new TitleUpdate(state, null, (byte) 11), 2);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
