/*
 * Coroutine body that, for each id in its array, loads a per-id object and calls update on it with
 * a context. The kind byte picks the loader: 0 uses WidgetRefresher.load and 1 uses
 * AppHelpers.loadWidgetPreferences, both with the application context, while any other value uses
 * ActivityHelper.load with the stored context. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once, returning Unit. The shown body has no suspension points, so all
 * updates run in order on the calling thread.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

public final class IdsCleanupCoroutine extends CoroutineBase implements BinaryFunction {

	public final byte kind;
	public final int[] ids;
	public final Context context;

	public IdsCleanupCoroutine(int[] idArray, Context ctx, Continuation cont, byte kind) {
		super(2, cont);
		this.kind = kind;
		ids = idArray;
		context = ctx;
	}

	@Override
	public final Continuation create(Continuation cont, Object obj) {
		switch (this.kind) {
			case 0:
				return new IdsCleanupCoroutine(this.ids, this.context, cont, (byte) 0);
			case 1:
				return new IdsCleanupCoroutine(this.ids, this.context, cont, (byte) 1);
			default:
				return new IdsCleanupCoroutine(this.ids, this.context, cont, (byte) 2);
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				Continuation cont = (Continuation) obj2;
				Unit unit = Unit.INSTANCE;
				CoroutineScope scope = (CoroutineScope) obj;
				IdsCleanupCoroutine coroutineObj = (IdsCleanupCoroutine) create(cont, scope);
				coroutineObj.invokeSuspend(unit);
				return unit;
			case 1:
				Continuation cont2 = (Continuation) obj2;
				Unit unit2 = Unit.INSTANCE;
				CoroutineScope scope2 = (CoroutineScope) obj;
				IdsCleanupCoroutine coroutineObj2 = (IdsCleanupCoroutine) create(cont2, scope2);
				coroutineObj2.invokeSuspend(unit2);
				return unit2;
			default:
				Continuation cont3 = (Continuation) obj2;
				Unit unit3 = Unit.INSTANCE;
				CoroutineScope scope3 = (CoroutineScope) obj;
				IdsCleanupCoroutine coroutineObj3 = (IdsCleanupCoroutine) create(cont3, scope3);
				coroutineObj3.invokeSuspend(unit3);
				return unit3;
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.kind) {
			case 0:
				// Rethrows if the resumed value is a failed Result, so no updates run after an
				// upstream failure; an empty id array just returns Unit.
				ResultKt.throwOnFailure(obj);
				int[] idsA = this.ids;
				int idLen = idsA.length;
				for (int i = 0; i < idLen; i++) {
					int currentId = idsA[i];
					Context ctx = this.context.getApplicationContext();
					WidgetRefresher.load(ctx, currentId).update(ctx);
				}
				return Unit.INSTANCE;
			case 1:
				ResultKt.throwOnFailure(obj);
				int[] idsB = this.ids;
				int idLenB = idsB.length;
				for (int i = 0; i < idLenB; i++) {
					int currentId = idsB[i];
					Context ctx = this.context.getApplicationContext();
					AppHelpers.loadWidgetPreferences(ctx, currentId).update(ctx);
				}
				return Unit.INSTANCE;
			default:
				ResultKt.throwOnFailure(obj);
				int[] idsC = this.ids;
				int idLenC = idsC.length;
				for (int i = 0; i < idLenC; i++) {
					int currentId = idsC[i];
					// Unlike kinds 0 and 1, the stored context is used as given rather than its
					// application context.
					Context ctx = this.context;
					ActivityHelper.load(ctx, currentId).update(ctx);
				}
				return Unit.INSTANCE;
		}
	}
}
