/*
 * One lambda-style class whose invoke behaviour is chosen by switchIndex, which is fixed at
 * construction. Some indices return argument itself, cast to a fragment type or a List; the others
 * call invoke on a producer held in argument and return the result cast to StoreOwner. Indices 2,
 * 4 and 6 wrap another SwitchProvider, so providers can be chained: for example, index 2 over an
 * index-1 provider calls it and casts the SetupPageFrg it returns to StoreOwner.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.setup.SetupOptionsFrg;
import com.lorsaza.gphone.app2sd.setup.SetupPageFrg;
import com.lorsaza.gphone.app2sd.widget.FindApps.FindAppsFrg;

import java.util.List;

public final class SwitchProvider extends lambdaFunction implements ValueFactory
{
    public final int switchIndex;
    public final Object argument;
    
    public SwitchProvider(final int n, final Object argument) {
        super(0);
        this.switchIndex = n;
        this.argument = argument;
    }
    
    @Override
    public final Object invoke() {
        final int index = this.switchIndex;
        final Object o = this.argument;
        // argument must have the type its index expects, or the cast throws ClassCastException;
        // any index below 0 or above 10 takes the default producer branch.
        switch (index) {
            case 0:
                return (StoreOwner)((ParentOwnerProducer)o).invoke();
            case 1:
                return (SetupPageFrg)o;
            case 2:
                return (StoreOwner)((SwitchProvider)o).invoke();
            case 3:
                return (SetupOptionsFrg)o;
            case 4:
                return (StoreOwner)((SwitchProvider)o).invoke();
            case 5:
                return (FindAppsFrg)o;
            case 6:
                return (StoreOwner)((SwitchProvider)o).invoke();
            case 7:
                return (StoreOwner)((StoreOwnerProducer)o).invoke();
            case 8:
                return (List)o;
            case 9:
                return (StoreOwner)((RootOwnerProducer)o).invoke();
            case 10:
                return (StoreOwner)((HostOwnerProducer)o).invoke();
            default:
                return (StoreOwner)((DefaultOwnerProducer)o).invoke();
        }
    }
}
