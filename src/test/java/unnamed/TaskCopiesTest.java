package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

/** The task and flow helpers copied from libraries give their results as the libraries do. */
@RunWith(RobolectricTestRunner.class)
public class TaskCopiesTest {

    @Test
    public void aListenerAddedBeforeTheNoticeRunsHearsTheResultOnce() {
        TaskResult task = new TaskResult(() -> new TaskOutcome("done"), true);
        List<Object> heard = new ArrayList<>();
        task.addOnSuccessListener(heard::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), heard);
    }

    @Test
    public void flowMergesCollectSixteenFlowsAtOnceByDefault() {
        assertEquals(16, FlowDefaults.DEFAULT_CONCURRENCY);
    }

    @Test
    public void aBlockDispatchedAfterTheSerialQueueIsFinishedStillRuns() {
        SerialDispatcher dispatcher = new SerialDispatcher();
        dispatcher.taskQueue.flushing = true;
        List<String> ran = new ArrayList<>();
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add("block"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("block"), ran);
    }

    @Test
    public void eachChildsLambdaActionIsKeyedByItsPlace() {
        EmptyGroup group = new EmptyGroup();
        NodeSpec clickable = new NodeSpec();
        clickable.wrapper = new ModifierNode(new DensityModifier("open", () -> Unit.INSTANCE));
        group.children.add(new NodeSpec());
        group.children.add(clickable);
        assertEquals(Set.of("open+1"), ViewUtils.collectChildrenByKey(group).keySet());
    }
}
