/*
 * Acts as a Callable whose mode field picks one of two jobs over a shared HeartbeatReporter. Mode
 * 0 gathers the stored heartbeat entries, runs a blocking storage update on the store, and returns
 * the entries as gzip-compressed, Base64-encoded JSON text. Any other mode builds a user agent
 * string from the publisher prefix and its version set. It then runs a blocking update that
 * records that string under the formatted current date, and returns null. Both paths take the
 * reporter lock before the store lock.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In mode 0 encodes the collected heartbeats, otherwise records the current
 * user agent with today's date.
 */
public final class HeartbeatTask implements Callable {
    public final HeartbeatReporter userAgentPublisher;
    public final int mode;

    public HeartbeatTask(HeartbeatReporter userAgentPublisher, int mode) {
        this.mode = mode;
        this.userAgentPublisher = userAgentPublisher;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Mode 0 is the only value that selects the encoding path; every other int, including
        // negatives, records the agent.
        if (0 == mode) {
            String agent;
            synchronized (userAgentPublisher) {
                HeartbeatStore store = (HeartbeatStore) userAgentPublisher.lazyValue.get();
                ArrayList results = store.collectHeartbeats();
                synchronized (store) {
                    /*
                     * Runs the storage update to completion.
                     */
                    PreferenceStorage storage = store.storage;
                    IndexedLambda transform = new IndexedLambda(16, store);
                    CoroutineBlock block = new CoroutineBlock(storage, transform, null, 5);
                    // runBlocking keeps this thread inside the store lock until the storage update
                    // has finished.
                    BlockingCalls.runBlocking(EmptyContext.INSTANCE, block);
                }
                JSONArray record = new JSONArray();
                for (int i = 0; i < results.size(); i++) {
                    HeartbeatEntry heartbeatResult = (HeartbeatEntry) results.get(i);
                    JSONObject entry = new JSONObject();
                    entry.put("agent", heartbeatResult.userAgent);
                    entry.put("dates", new JSONArray(heartbeatResult.usedDates));
                    record.put(entry);
                }
                // Produces a payload shaped as
                // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}, with one entry per
                // collected result in list order.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("heartbeats", record);
                jsonObject.put("version", "2");

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The nested try blocks close the gzip stream first, which writes its trailer into
                // the Base64 stream. The Base64 stream is closed next so it emits its final
                // characters. Only after both closes is the buffer read as text.
                try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                    try (GZIPOutputStream gZIPOutputStream =
                                 new GZIPOutputStream(base64OutputStream)) {
                        gZIPOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
                    }
                }
                // Base64 output is ASCII, so decoding the buffer as UTF-8 yields the encoded text
                // unchanged.
                agent = byteArrayOutputStream.toString("UTF-8");
            }
            return agent;
        } else {
            synchronized (userAgentPublisher) {
                HeartbeatStore store = (HeartbeatStore) userAgentPublisher.lazyValue.get();
                // The time is taken before the store lock is requested, so any wait for that lock
                // does not shift the recorded date.
                long currentTimeMillis = System.currentTimeMillis();
                PublisherState userAgentPublisher = (PublisherState) this.userAgentPublisher.publisher.get();
                String string = userAgentPublisher.prefix;
                Set unmodifiableSet;
                synchronized ((HashSet) userAgentPublisher.holder.versions) {
                    unmodifiableSet = Collections.unmodifiableSet((HashSet) userAgentPublisher.holder.versions);
                }
                // With an empty version set the agent is the bare prefix. Otherwise it becomes the
                // prefix, a space and the joined names; for example, prefix p with joined names n
                // gives "p n".
                if (!unmodifiableSet.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(string);
                    sb.append(' ');
                    Set currentSet;
                    synchronized ((HashSet) userAgentPublisher.holder.versions) {
                        currentSet = Collections.unmodifiableSet((HashSet) userAgentPublisher.holder.versions);
                    }
                    sb.append(PublisherState.joinNames(currentSet));
                    string = sb.toString();
                }
                synchronized (store) {
                    String date = store.formatDate(currentTimeMillis);
                    UserAgentRef agentRef = new UserAgentRef(string);
                    PreferenceStorage storage = store.storage;
                    DateUpdateLambda update = new DateUpdateLambda(store, date, string, agentRef);
                    CoroutineBlock block = new CoroutineBlock(storage, update, null, 5);
                    BlockingCalls.runBlocking(EmptyContext.INSTANCE, block);
                }
            }
            return null;
        }
    }
}
