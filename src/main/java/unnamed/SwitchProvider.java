package unnamed;

// Kinds 1 and 3 (nothing constructs them) cast to setup pages held nowhere in the tree; their lines are comments.
// import com.lorsaza.gphone.app2sd.setup.SetupOptionsFrg;
// import com.lorsaza.gphone.app2sd.setup.SetupPageFrg;
import com.lorsaza.gphone.app2sd.widget.FindApps.FindAppsFrg;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view-model owner producers: the kinds that produce an owner invoke the producer they wrap
 * (a Function0 of a ViewModelStoreOwner).
 */
public final class SwitchProvider extends Lambda implements Function0
{
    public final int switchIndex;
    public final Object argument;
    
    public SwitchProvider(final int n, final Object argument) {
        super(0);
        this.switchIndex = n;
        this.argument = argument;
    }
    
    /**
     * switchIndex selects how argument is cast or invoked. Some cases return the argument itself,
     * others invoke a producer. Index 11 and above use the default producer. A mismatched argument
     * type throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        final int index = this.switchIndex;
        final Object o = this.argument;
        switch (index) {
            case 0:
                return (ViewModelStoreOwner)((Function0)o).invoke();
            // case 1:
            //     return (SetupPageFrg)o;
            case 2:
                return (ViewModelStoreOwner)((SwitchProvider)o).invoke();
            // case 3:
            //     return (SetupOptionsFrg)o;
            case 4:
                return (ViewModelStoreOwner)((SwitchProvider)o).invoke();
            case 5:
                return (FindAppsFrg)o;
            case 6:
                return (ViewModelStoreOwner)((SwitchProvider)o).invoke();
            case 7:
                return (ViewModelStoreOwner)((Function0)o).invoke();
            case 8:
                return (List)o;
            case 9:
                return (ViewModelStoreOwner)((Function0)o).invoke();
            case 10:
                return (ViewModelStoreOwner)((Function0)o).invoke();
            default:
                return (ViewModelStoreOwner)((Function0)o).invoke();
        }
    }
}
