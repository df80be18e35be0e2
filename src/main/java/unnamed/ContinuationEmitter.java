package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ContinuationEmitter implements FlowCollector {
    public final int label;
    public final Object state;

    public ContinuationEmitter(int i, Object obj) {
        this.label = i;
        this.state = obj;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                ContinuationState continuationState = (ContinuationState) obj2;
                if (!(continuationState.stateHolder.get() instanceof FailedResult)) {
                    Object readResult = ContinuationState.readData(continuationState, true, continuation);
                    if (readResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return readResult;
                    }
                }
                return unit;
            case 1:
                TickEvent tickEvent = (TickEvent) obj;
                AppsQueryViewModel appsQueryViewModel = (AppsQueryViewModel) obj2;
                Runnable runnable = appsQueryViewModel.retryCallback;
                if (appsQueryViewModel.started.get()) {
                    appsQueryViewModel.isLoading.setValue(Boolean.TRUE);
                    HandlerProvider handlerProvider = DisabledOptions.DISABLED;
                    handlerProvider.removeCallbacks(runnable);
                    handlerProvider.postDelayed(runnable, 80L);
                }
                return unit;
            case 2:
                ScopeHolder scopeHolder = (ScopeHolder) obj2;
                Object withContext = AdSizeFactory.withContext(scopeHolder.scope, new SuspendTaskLambda(scopeHolder, obj, null, 6, false), (Continuation) continuation);
                if (withContext != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    withContext = unit;
                }
                return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : unit;
            default:
                SessionData sessionData = (SessionData) obj;
                SessionStateManager sessionStateManager = (SessionStateManager) obj2;
                sessionStateManager.cachedState = sessionData;
                if (sessionStateManager.refreshPending) {
                    sessionStateManager.refreshPending = false;
                    sessionStateManager.onResume();
                }
                Object notifySubscribers = SessionStateManager.notifySubscribers(sessionStateManager, sessionData.sessionDetails.key, RequestType.GENERAL, (Continuation) continuation);
                return notifySubscribers == CoroutineSingletons.COROUTINE_SUSPENDED ? notifySubscribers : unit;
        }
    }
}
