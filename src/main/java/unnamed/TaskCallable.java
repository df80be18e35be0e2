/*
 * Runs one of five jobs chosen by the type byte; first and second mean different things in each.
 * Type 0 writes a JSON value as UTF-8 into an app-private file. Type 1 loads a class and looks up
 * a public method by names derived with a key. Types 2 and 3 gather signals into a map and turn it
 * into a string. Any other type writes a value to a temporary file and renames it over the target,
 * and each file-writing branch locks its store object while writing.
 */
package unnamed;

import ads_mobile_sdk.b34;
import ads_mobile_sdk.is0;
import ads_mobile_sdk.m02;
import ads_mobile_sdk.np3;
import ads_mobile_sdk.on3;
import ads_mobile_sdk.ov3;
import ads_mobile_sdk.pw1;
import ads_mobile_sdk.sn3;
import ads_mobile_sdk.vt0;
import ads_mobile_sdk.wp0;
import ads_mobile_sdk.y14;
import ads_mobile_sdk.yr3;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final byte type;
    public final Object first;
    public final Object second;

    /**
     * The type comes last. first and second must match the casts in the chosen branch, or call
     * throws ClassCastException.
     */
    public TaskCallable(Object object1, Object object2, byte i) {
        this.type = i;
        this.first = object1;
        this.second = object2;
    }

    @Override
    public final Object call() throws IOException, ComputeException {
        switch (this.type) {
            case 0: {
                FileHolder holder = (FileHolder) this.first;
                JsonWrapper wrapper = (JsonWrapper) this.second;
                FileStore store = holder.store;
                // MODE_PRIVATE without MODE_APPEND truncates any existing file, so each call
                // replaces the whole content.
                synchronized (store) {
                    FileOutputStream outputStream = store.context.openFileOutput(store.fileName, Context.MODE_PRIVATE);
                    try {
                        String str = wrapper.value.toString();
                        // getBytes with a charset name can throw UnsupportedEncodingException, an
                        // IOException, which call passes on.
                        byte[] bytes = str.getBytes("UTF-8");
                        outputStream.write(bytes);
                    } finally {
                        // The stream is closed even when toString or write throws, and the store
                        // lock is held until then.
                        outputStream.close();
                    }
                }
                return null;
            }
            case 1: {
                m02 loader = (m02) this.first;
                np3 target = (np3) this.second;
                ClassLoader classLoader = loader.l;
                yr3 decoder = loader.d;
                byte[] key = loader.k;
                String className = target.a;
                String methodName = target.b;
                Class<?>[] parameterTypes = target.c;
                // Each name is passed with the key bytes to yr3.a, and the returned bytes become
                // the string used for lookup. getMethod finds only public methods, inherited ones
                // included.
                try {
                    // getClass on a null decoder throws NullPointerException, which the catch
                    // below wraps like the other lookup failures.
                    decoder.getClass();
                    byte[] clazzBytes = yr3.a(className, key);
                    Charset utf8 = yr3.a;
                    String actualClassName = new String(clazzBytes, utf8);
                    Class<?> clazz = classLoader.loadClass(actualClassName);
                    byte[] methodBytes = yr3.a(methodName, key);
                    String actualMethodName = new String(methodBytes, utf8);
                    Method method = clazz.getMethod(actualMethodName, parameterTypes);
                    return method;
                } catch (DecodeException | ClassNotFoundException | NoSuchMethodException | NullPointerException exception) {
                    throw new IllegalStateException(exception);
                }
            }
            case 2: {
                on3 signalSource = (on3) this.first;
                Context context = (Context) this.second;

                pw1 engine = signalSource.a.a();
                String token = "";
                // With no engine, the event is reported and the empty token is returned.
                if (engine == null) {
                    signalSource.d.b(is0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                } else {
                    // The engine's lock is held across map building, serialization and token
                    // creation, so concurrent calls on one engine run one at a time.
                    synchronized (engine) {
                        wp0 config = engine.b;
                        b34 composeEvent = config.c;
                        is0 ctvLoaderCallback = is0.EVENT_ID_DG_ENGINE_COMPOSE_STATE;
                        y14 updateEventCallbackWrapper =
                                new y14(ctvLoaderCallback, composeEvent.b, composeEvent.a);
                        HashMap map;

                        try {
                            // b runs before the map is built and a runs in finally, so the pair
                            // completes even when a contributor throws.
                            updateEventCallbackWrapper.b();
                            ov3 contextSignal = config.b;
                            contextSignal.getClass();
                            map = new HashMap();
                            // Every contributor in the set writes into the same map before
                            // config.a receives it.
                            for (SignalContributor contributor : (Set<SignalContributor>) contextSignal.a) {
                                contributor.contribute(map);
                            }
                            config.a(map);
                        } finally {
                            updateEventCallbackWrapper.a();
                        }

                        // These keys are put after config.a has run, so they replace any
                        // same-named entries already in the map. aid is stored as an explicit
                        // null, which HashMap permits.
                        map.put("f", "q");
                        map.put("ctx", context);
                        map.put("aid", null);

                        byte[] signalBytes = engine.a(map);
                        // When engine.d is set, the map is emptied after use, which also drops its
                        // reference to context.
                        if (engine.d) {
                            map.clear();
                        }
                        token = pw1.a(signalBytes);
                    }

                    // A null token is reported as its own event and replaced by an empty string,
                    // so this branch never returns null.
                    if (token == null) {
                        signalSource.d.b(is0.EVENT_ID_DG_ENGINE_NULL_QUERY_SIGNALS);
                        token = "";
                    }
                }

                return token;
            }
            case 3: {
                sn3 engine = (sn3) this.first;
                Context context = (Context) this.second;
                HashMap signalsMap = new HashMap();
                {
                    is0 signalEventId =
                            is0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE;
                    // signalsMap reaches the SignalCallback before engine.a reads it, so engine.a
                    // sees whatever the callback has put there by then.
                    engine.h.a(
                            signalEventId,
                            new SignalCallback(engine, signalsMap, context, (byte) 12));
                }

                String signal = engine.a(signalsMap);
                // Clearing after the signal is built drops the map's reference to context.
                signalsMap.clear();
                return signal;
            }
            default: {
                vt0 atomicFile = (vt0) this.first;
                Object value = this.second;
                // Locking the vt0 object keeps two writes to the same target from sharing one temp
                // file.
                synchronized (atomicFile) {
                    File file = atomicFile.a;
                    FileUtils.ensureParentDir(file);
                    String parent = atomicFile.a.getParent();
                    File file2 = atomicFile.a;
                    // The temp file sits beside the target with .temp appended, e.g. data.json
                    // becomes data.json.temp, so the rename stays within one directory.
                    String str = file2.getName() + ".temp";
                    File tempFile = new File(parent, str);
                    try {
                        // try-with-resources closes the stream before the rename runs.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                            atomicFile.c.a(value, fileOutputStream);
                        }
                        // File.renameTo reports failure by returning false rather than throwing,
                        // so false is turned into an IOException.
                        boolean success = tempFile.renameTo(atomicFile.a);
                        if (success) {
                            return null;
                        } else {
                            throw new IOException("Failed to rename file.");
                        }
                    } catch (IOException ie) {
                        // On any IOException, including the rename failure, the temp file is
                        // deleted and the exception rethrown. The target is touched only by a
                        // successful rename.
                        tempFile.delete();
                        throw ie;
                    }
                }
            }
        }
    }
}
