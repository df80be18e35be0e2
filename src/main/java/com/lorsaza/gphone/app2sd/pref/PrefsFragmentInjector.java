/*
 * A three-argument suspend lambda that adds a PrefsWnd.RootCheckTask fragment to the PrefsWnd's
 * fragment manager under a fixed tag, when its second argument is true and no fragment with that
 * tag exists yet. invoke builds a new instance for each call, stores the flag in it, and calls
 * invokeSuspend directly with Unit, so the work runs synchronously inside invoke.
 */
package com.lorsaza.gphone.app2sd.pref;

import unnamed.FragmentTransactionRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.FragmentUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.ResultUtils;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class PrefsFragmentInjector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean shouldShow;
    public final PrefsWnd prefsWnd;

    public PrefsFragmentInjector(PrefsWnd wnd, Continuation continuation) {
        super(3, continuation);
        prefsWnd = wnd;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = shouldShow;
        // Rethrows if obj holds a failed result; the Unit passed from invoke always passes.
        ResultUtils.throwOnFailure(obj);

        if(z) {
            FragmentActivity activity = prefsWnd;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            String str = "com.lorsaza.gphone.app2sd.pref.PrefsWnd$cfy";
            // The tag lookup stops repeated true calls from stacking duplicate fragments.
            if (((PrefsWnd.RootCheckTask)supportFragmentManager.findFragmentByTag(str)) == null) {
                FragmentTransactionRecord beginTransaction = new FragmentTransactionRecord(supportFragmentManager);
                PrefsWnd.RootCheckTask task = new PrefsWnd.RootCheckTask();
                beginTransaction.addOperation(0, task, str, 1);
                FragmentUtil.commit(activity, beginTransaction.transaction);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PrefsFragmentInjector injector = new PrefsFragmentInjector(prefsWnd, (Continuation) obj3);
        // Only the second argument is used; a null or non-Boolean value makes this cast or
        // unboxing throw.
        injector.shouldShow = ((Boolean) obj2).booleanValue();
        Unit unit = Unit.INSTANCE;
        injector.invokeSuspend(unit);
        return unit;
    }
}
