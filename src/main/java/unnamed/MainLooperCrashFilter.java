/*
 * Uncaught-exception handler that passes on main-thread crashes whose stack runs through activity
 * handling or frame drawing, and drops every other crash. isActivityCrash decides from the stack
 * frames; uncaughtException combines that answer with a check that the crashing thread is the main
 * looper's thread. Crashes that pass both checks go to the handler that was the default when this
 * object was built.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperCrashFilter implements Thread.UncaughtExceptionHandler {
   public static volatile boolean registered = false;
   /**
    * Captured when the object is built, so it holds whichever handler was the default at that
    * moment.
    */
   public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

   // Walks the stack to tell whether the crash came from activity lifecycle or frame drawing code.
   public static boolean isActivityCrash(Throwable error) {
      StackTraceElement[] elements = error.getStackTrace();
      int count = elements.length;

      // Frames are scanned from the top of the stack, and the first matching frame decides. An
      // ActivityThread method containing "Activity", or named handleNewIntent, gives true;
      // handleMessage or main gives false; Choreographer.doFrame gives true. Example: a stack with
      // performLaunchActivity above handleMessage gives true. With no matching frame the result is
      // false.
      for(int index = 0; index < count; ++index) {
         StackTraceElement element = elements[index];
         if (element != null) {
            String className = element.getClassName();
            if (className != null) {
               if (className.startsWith("android.app.ActivityThread")) {
                  String methodName = element.getMethodName();
                  if (methodName != null) {
                     if (!methodName.contains("Activity") && !methodName.equals("handleNewIntent")) {
                        if (methodName.equals("handleMessage") || methodName.equals("main")) {
                           return false;
                        }
                     } else {
                        return true;
                     }
                  }
               } else if (className.equals("android.view.Choreographer")) {
                  String frameMethod = element.getMethodName();
                  if (frameMethod != null && frameMethod.equals("doFrame")) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable error) {
      try {
         // Main-thread activity crashes go to the previous handler; everything else is swallowed.
         if (Looper.getMainLooper().getThread() == thread && isActivityCrash(error)) {
            // The class lock makes threads that crash at the same time hand off to the previous
            // handler one at a time; if there is no previous handler, nothing is passed on.
            synchronized (MainLooperCrashFilter.class) {
               Thread.UncaughtExceptionHandler handler = this.defaultHandler;
               if (handler == null) {
                  return;
               }
               handler.uncaughtException(thread, error);
            }
            return;
         }
      } catch (Throwable ignored) {
      }
   }
}
