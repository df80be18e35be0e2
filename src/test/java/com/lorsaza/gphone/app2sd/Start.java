package com.lorsaza.gphone.app2sd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.AppPrefs;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: "starts" a component under Robolectric. With no -Dstart.activity it starts the
 * manifest's MAIN/LAUNCHER activity; an activity writes its screenshot and the texts it shows, a
 * service is created and sent its start command, a receiver gets the intent.
 * -Dstart.action sets the intent's action, -Dstart.data its data URI, -Dstart.extras="k=v,k2=v2" its extras
 * (whole numbers and true/false are put as int and boolean, 5L as a long, [a;b] as a list of strings, s[a;b],
 * i[1;2] and l[1;2] as string, int and long arrays). -Dstart.packages="a,b" installs those packages on this host
 * first, -Dstart.files="f,dir" copies those files and folders into the app's export folder. An activity that
 * finishes in its creation is not resumed. As on a device, the manifest's content providers (the startup
 * provider among them) are installed before the Application's onCreate (see {@link Runner}).
 * Its name does not match surefire's test patterns, so `mvn verify` skips it; run it with ./start.sh.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /** Installs the manifest's content providers before the Application's onCreate, as the host does. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
            env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Test
    public void start() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        // As on a device, the installed package carries a signing certificate: a test one, whose hash is not the
        // app's own, so the tamper checks take their tamper path.
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).signingInfo = signing;
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) name = launcher(ctx);
        long waitMs = Long.getLong("start.waitMs", 500);
        Class<?> cls = Class.forName(name);
        Intent intent = new Intent(ctx, cls);
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        putExtras(intent, System.getProperty("start.extras", ""));
        copyToExportFolder(ctx, System.getProperty("start.files", ""));
        for (String pkg : System.getProperty("start.packages", "").split(",")) {
            if (pkg.trim().isEmpty()) continue;
            PackageInfo info = new PackageInfo();
            info.packageName = pkg.trim();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.name = info.packageName;
            shadowOf(ctx.getPackageManager()).installPackage(info);
        }
        String simple = cls.getSimpleName();
        if (Service.class.isAssignableFrom(cls)) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> s = (Class<? extends Service>) cls;
            Robolectric.buildService(s, intent).create().startCommand(0, 1);
            idle(waitMs);
            System.out.println("START " + name + " (service started)");
        } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
            BroadcastReceiver r = (BroadcastReceiver) cls.getDeclaredConstructor().newInstance();
            // As the host does, the receiver holds a pending result that goAsync() hands on.
            r.setPendingResult(ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create",
                    ClassParameter.from(int.class, 0), ClassParameter.from(String.class, null),
                    ClassParameter.from(android.os.Bundle.class, null), ClassParameter.from(boolean.class, false)));
            r.onReceive(ctx, intent);
            idle(waitMs);
            System.out.println("START " + name + " (receiver ran)");
        } else {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> a = (Class<? extends Activity>) cls;
            // Animations run at scale 0, as with a device's animator duration scale off: a running or repeating animator
            // jumps to its end, so the window is drawn as it settles (under native graphics one would keep the looper busy).
            android.animation.ValueAnimator.setDurationScale(0f);
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity(a, intent).create()) {
                // As on a device, a window that finishes in its creation is not started nor resumed.
                boolean closed = c.get().isFinishing();
                if (!closed) c.start().postCreate(null).resume().visible();
                idle(waitMs);
                Activity shown = Screens.topActivity(c.get());
                if (closed && shown == c.get()) {
                    System.out.println("START " + name + " (closed during its creation)");
                    return;
                }
                String shownName = shown.getClass().getSimpleName();
                File png = Screens.capture(shown, "start-" + simple);
                File txt = new File(Screens.dir(), "start-" + simple + ".txt");
                Files.write(txt.toPath(), Screens.visibleTexts(shown));
                System.out.println("START " + name + "\nshown: " + shownName + "\nscreenshot: " + png
                        + "\ntexts: " + txt + "\n" + String.join("\n", Files.readAllLines(txt.toPath())));
            }
        }
    }

    /** Runs the main looper for waitMs, its clock moving with the real one, so delayed posts run too. */
    private static void idle(long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return System.currentTimeMillis() > end;
        }, waitMs + 1000);
    }

    private static String launcher(Context ctx) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        return found.get(0).activityInfo.name;
    }

    /** Copies each file or folder (with its contents) into the export folder the import windows read. */
    private static void copyToExportFolder(Context ctx, String files) throws Exception {
        if (files.trim().isEmpty()) return;
        Path dir = Paths.get(AppPrefs.getExportFolderPath(ctx));
        for (String f : files.split(",")) {
            if (f.trim().isEmpty()) continue;
            Path from = Paths.get(f.trim());
            try (Stream<Path> all = Files.walk(from)) {
                for (Path p : (Iterable<Path>) all::iterator) {
                    Path to = dir.resolve(from.getFileName()).resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(to);
                    else Files.copy(p, Files.createDirectories(to.getParent()).resolve(to.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String k = pair.substring(0, eq).trim(), v = pair.substring(eq + 1).trim();
            if (v.startsWith("[") && v.endsWith("]")) intent.putStringArrayListExtra(k, new ArrayList<>(Arrays.asList(v.substring(1, v.length() - 1).split(";"))));
            else if (v.matches("[sil]\\[.*]")) {
                String[] items = v.substring(2, v.length() - 1).split(";");
                if (v.charAt(0) == 's') intent.putExtra(k, items);
                else if (v.charAt(0) == 'i') intent.putExtra(k, Arrays.stream(items).mapToInt(Integer::parseInt).toArray());
                else intent.putExtra(k, Arrays.stream(items).mapToLong(Long::parseLong).toArray());
            } else if (v.matches("-?\\d+L")) intent.putExtra(k, Long.parseLong(v.substring(0, v.length() - 1)));
            else if (v.matches("-?\\d{1,9}")) intent.putExtra(k, Integer.parseInt(v));
            else if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
            else intent.putExtra(k, v);
        }
    }
}
