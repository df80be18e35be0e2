/*
 * Runs one of three state-updating loops as a coroutine body, chosen by kind, over every id in
 * resIds. Kind 0 loads state with IntMixer.loadState and hands it to WidgetCacheState.clearPrefs.
 * Kind 1 saves the state from WidgetUtils.getFreezeState. Any other kind reads
 * ActivityChecks.getState and writes it with StateWriter.write. create copies the task for a new
 * continuation, and invoke runs that copy's invokeSuspend at once and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PrefetchFontsTask extends SuspendLambdaBase implements SuspendFunction {
    public final int kind;
    public final int[] resIds;
    public final Context context;

    public PrefetchFontsTask(int[] resIds, Context context, Continuation continuation, int kind) {
        // The 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.resIds = resIds;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.kind;
        Context context = this.context;
        int[] resIds = this.resIds;
        if (kind == 0) {
            return new PrefetchFontsTask(resIds, context, continuation, 0);
        }
        // Kinds 0 and 1 are kept and any other value becomes 2; for example, kind 7 yields a
        // kind-2 copy, which runs the same default branch.
        if (kind != 1) {
            return new PrefetchFontsTask(resIds, context, continuation, 2);
        }
        return new PrefetchFontsTask(resIds, context, continuation, 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All branches are alike: invoke ignores what invokeSuspend returns and always answers
        // Unit.
        switch (kind) {
            case 1: {
                ((PrefetchFontsTask) this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 0: {
                ((PrefetchFontsTask) this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((PrefetchFontsTask) this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        int[] resIds = this.resIds;
        switch (kind) {
            case 0: {
                // The incoming result is passed to SdkUtils.throwIfError before any id is touched.
                SdkUtils.throwIfError(obj);
                // An empty array skips the loop and just returns Unit.
                int count = resIds.length;
                int index = 0;
                while (index < count) {
                    int id = resIds[index];
                    // Kinds 0 and 1 use the application context for both the load and the write.
                    Context appContext = context.getApplicationContext();
                    WidgetCacheState.clearPrefs(IntMixer.loadState(appContext, id), appContext);
                    ++index;
                }
                return unit;
            }
            case 1: {
                SdkUtils.throwIfError(obj);
                int count = resIds.length;
                int index = 0;
                while (index < count) {
                    int id = resIds[index];
                    Context appContext = context.getApplicationContext();
                    WidgetUtils.getFreezeState(appContext, id).save(appContext);
                    ++index;
                }
                return unit;
            }
            default: {
                SdkUtils.throwIfError(obj);
                int count = resIds.length;
                int index = 0;
                while (index < count) {
                    // The remaining kind uses the given context directly for both the read and the
                    // write.
                    // Kind 2: the find-apps widget's settings.
                    StateWriter.write(ActivityChecks.getState(context, resIds[index]), context);
                    ++index;
                }
                return unit;
            }
        }
    }
}
