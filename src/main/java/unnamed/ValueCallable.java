/*
 * Wraps one value of a Source in a new Result when called: primary for mode 0, and secondary for
 * any other mode.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int mode;
    public final Source source;

    public ValueCallable(Source source,int mode) {
        this.mode=mode;
        this.source=source;
    }

    public final Object call() {
        switch(this.mode){
        default:{
            return new Result(source.secondary);
        }
        case 0:{
            return new Result(source.primary);
        }
        }
    }
}
