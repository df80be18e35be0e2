/*
 * One coroutine class carries six unrelated suspend bodies, and the variant number fixed at
 * construction picks which one runs. create builds a fresh instance with the same captured values
 * and variant, and invoke calls create and then runs invokeSuspend with Unit. invokeSuspend
 * switches on variant and then on label: 0 is the first run, 1 is the resume after one suspension,
 * and any other label throws. Before suspending, each body copies the locals it needs later into
 * the shared first, second, fourth and extra fields, and reads them back on resume. finishRunner
 * is the cleanup used only by variant 1.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.widget.ImageView
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class BackgroundCoroutine : SuspendLambda, SuspendFunction {
  /**
   * Variant 0 keeps the context in the read-only third slot and the store in first.
   */
  constructor(context: Context, store: AppGroupStore, completion: Continuation<*>?) : super(2, completion) {
    this.variant = 0
    this.third = context
    this.first = store
  }

  /**
   * Variant 2 spreads its five values over extra, first, second, third and fourth; create reads
   * them back from the same slots.
   */
  constructor(host: ActivityHost, fragment: FragmentHost, names: Array<String>, ids: LongArray, selected: Set<*>, completion: Continuation<*>?) : super(2, completion) {
    this.variant = 2
    this.extra = host
    this.first = fragment
    this.second = names
    this.third = ids
    this.fourth = selected
  }

  /**
   * Used by create for variants 1 and 5 and by variant 2 to build a variant 5 instance; first
   * stays null here and create fills it with the scope value.
   */
  constructor(second: Any?, third: Serializable?, fourth: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion) {
    this.variant = variant
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  /**
   * Used for variants 3 and 4; create sets extra to the scope value afterwards.
   */
  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion) {
    this.variant = variant
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  /**
   * Each body sets label to 1 just before its suspending call, so the resume takes the second
   * branch; any other value means resume came before invoke.
   */
  var label = 0
  val variant : Int
  val third : Any?
  var first : Any? = null
  var second : Any? = null
  var fourth : Any? = null
  var extra : Any? = null

  /**
   * The value passed in is the scope: variants 1 and 5 keep it in first, variants 3 and 4 in
   * extra, and variants 0 and 2 drop it.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return when(variant) {
      0 -> BackgroundCoroutine(third as Context, first as AppGroupStore, completion)

      1 -> BackgroundCoroutine(second as Recomposer, third as RecomposeAction, fourth as FrameClock, completion, 1).also { it.first = value }

      2 -> BackgroundCoroutine(extra as ActivityHost, first as FragmentHost, second as Array<String>, third as LongArray, fourth as Set<*>, completion)

      3 -> BackgroundCoroutine(first as SuspendFunction, second as CoroutineChecks, third as CoroutineScope, fourth as AtomicReference<*>, completion, 3).also { it.extra = value }

      4 -> BackgroundCoroutine(first as ImageLoader, second as String, third as WeakReference<*>, fourth as PackageManager, completion, 4).also { it.extra = value }

      else -> BackgroundCoroutine(second as androidx.fragment.app.ws, third as String, fourth as SuspendBlock, completion, 5).also { it.first = value }
    }
  }

  /**
   * Because create builds a new instance, every invoke starts at label 0 with its own fields.
   */
  override fun invoke(scope: Any?, completion: Any?): Any? {
    return (create(scope, completion as Continuation<*>) as BackgroundCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (variant) {
      0 -> {
        val context: Context
        val folder: DocumentFile
        val returned: Any?
        if (label == 0) {
          ResultChecks.checkNotNull(result)
          context = third as Context

          AppUtils.getLog()
          // When no backup folder can be created, the coroutine ends with null and writes nothing.
          folder = AppUtils.createBackup(context, "_AppGroup_", false) ?: return null

          val store = first as AppGroupStore
          // Store, context and folder are saved in fields so the label 1 branch can restore
          // context and folder.
          extra = store
          second = context
          fourth = folder
          label = 1
          // Its result is the entry list written below; if it suspends, the list arrives later as
          // the resume result.
          returned = AppGroupStore.watchFileDir(store, this)
          if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        } else if (label == 1) {
          folder = fourth as DocumentFile
          context = second as Context
          ResultChecks.checkNotNull(result)
          returned = result
        } else {
          CoroutineChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }

        // A null list becomes empty, so only the three header rows are written.
        val entries: List<*> = (returned as List<*>?) ?: EmptyLists.EMPTY
        try {
          AppUtils.getLog()
          // A null child turns into an IOException, which the catch below only logs; the folder is
          // still returned.
          val file = folder.createChild("app_group.csv")
            ?: throw IOException("failed to create app_group.csv under " + folder.getDisplayName())

          val stream: OutputStream = file.openOutputStream2(context)
          val writer = CsvWriter(OutputStreamWriter(stream))
          try {

          val date = DateUtils.formatDateTime(context, System.currentTimeMillis(), 23)
          val line = arrayOfNulls<String>(1)
          line[0] = String.format("Created by %s on %s", AppInfo.getInstance().getName(), date)
          writer.write(line)
          // With Locale.US and "%s%d" this gives the single cell "version=1".
          line[0] = String.format(Locale.US, "%s%d", "version=", 1)
          writer.write(line)
          // After this header row is written, the same array is refilled with each entry's two
          // values, so each write holds only the current pair.
          val columns = arrayOf<String?>("pkg_name", "group_name")
          writer.write(columns)

          for (entry in entries as List<AppGroupEntry>) {
            // The entry values are written through an Object[] view of the row
            (columns as Array<Any?>)[0] = entry.first
            (columns as Array<Any?>)[1] = entry.second

            writer.write(columns)
          }

          } finally {
            // The finally block closes the writer even when a write throws.
            WidgetUtils.closeQuietly(writer)
          }
        } catch (iOException: IOException) {
          // IO failures are logged and not rethrown, so the caller gets the folder whether or not
          // the file was written.
          AppUtils.appendLog("AppGroupExport: exception=" + iOException)
        }

        return folder
      }

      1 -> {
        val runnerJob: Job
        val handle: MultiTargetDispatcher

        if (label == 0) {
          ResultChecks.checkNotNull(result)

          // The job of the scope given to create becomes the runner job that is stored and later
          // cleared.
          runnerJob = JobUtils.getJob((first as CoroutineScope).getCoroutineContext())
          val recomposer = second as Recomposer
          // Under the recomposer lock the start fails fast on a stored error, a state at or below
          // ShuttingDown, or an existing running job, and only then records this job.
          synchronized(recomposer.lock) {
            val error = recomposer.error
            if (error != null) {
              throw error
            }
            if ((recomposer.state.value as RecomposerState) <= RecomposerState.ShuttingDown) {
              throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.running != null) {
              throw IllegalStateException("Recomposer already running")
            }
            recomposer.running = runnerJob

            if (recomposer.runner() != null) {
              ComposeChecks.illegalState("called outside of runRecomposeAndApplyChanges")
            }
          }

          // The global snapshot is advanced before a write observer for this recomposer is added
          // to the shared observer list; handle wraps that observer and finishRunner disposes it.
          val writeObserver = AwaitLambda(3, second as Recomposer)
          GlobalSnapshot.advance(GlobalSnapshot.emptyAction)
          synchronized(GlobalSnapshot.lock) {
            GlobalSnapshot.observers = CollectionUtils.plus(GlobalSnapshot.observers, writeObserver)
          }
          handle = MultiTargetDispatcher(20, writeObserver)

          // Append this recomposer to the shared ordered set unless it is already there
          val info = (second as Recomposer).recomposerInfo
          var current: OrderedSet
          var updated: OrderedSet
          // The loop appends info to a linked ordered set by compare-and-set. Example: with A then
          // B stored, adding C links B forward to C and C back to B, and C becomes last. If info
          // is already present, updated is current and the loop exits without writing; a lost
          // compareAndSet retries against the new value.
          do {
            val registry = Recomposer.registry
            current = registry.value as OrderedSet
            val end = EndMarker.NONE
            val links = current.links
            if (links.containsKey(info)) {
              updated = current
            } else if (current.isEmpty()) {
              updated = OrderedSet(info, info, links.put(info, Links(end, end)))
            } else {
              val last = current.lastElement
              val lastLinks = links.get(last) as Links
              updated = OrderedSet(current.firstElement, info, links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end)))
            }
          } while (current !== updated && !registry.compareAndSet(current, updated))

          val returned = try {
            val compositions = Recomposer.getCompositions(second as Recomposer)
            val size = compositions.size
            for (index in 0 until size) {
              // Every RecomposeScope found in the slot tables of the existing compositions is
              // invalidated through its owner; scopes without an owner are skipped.
              for (slot in (compositions.get(index) as Composition).slotTable.slots) {
                val scope = if (slot is RecomposeScope) slot else null
                if (scope != null) {
                  val owner = scope.owner
                  if (owner != null) {
                    owner.invalidate(scope, null)
                  }
                }
              }
            }

            val block = RunnerBlock(third as RecomposeAction, fourth as FrameClock, null, 23)
            // Job and handle are saved so the resumed branch can pass them to finishRunner.
            first = runnerJob
            extra = handle
            label = 1
            CoroutineHelpers.runInBackground(block, this)
          } catch (e: Throwable) {
            finishRunner(runnerJob, handle)
            throw e
          }
          if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        } else if (label != 1) {
          CoroutineChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        } else {
          handle = extra as MultiTargetDispatcher
          runnerJob = first as Job
          // Cleanup still runs if checking the resumed result throws.
          try {
            ResultChecks.checkNotNull(result)
          } catch (e: Throwable) {
            finishRunner(runnerJob, handle)
            throw e
          }
        }

        // Normal completion always ends in the same cleanup.
        finishRunner(runnerJob, handle)
        return Unit
      }

      2 -> {
        val host = extra as ActivityHost
        if (label == 0) {
          ResultChecks.checkNotNull(result)
          // Without an activity the body ends at once and runs no task.
          if (host.getActivity() == null) return Unit

          val title = host.getString(2131886987)
          val task = TaskCoroutine(second as Array<String>, fourth as Set<*>, third as LongArray, null, 6)

          label = 1
          // The task runs on the IO dispatcher inside a variant 5 instance, which shows a dialog
          // with the fetched title while it runs.
          if (CoroutineBuilders.withContext(AppDispatchers.IO, BackgroundCoroutine(host, title, task, null, 5), this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        } else if (label != 1) {
          CoroutineChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        } else {
          ResultChecks.checkNotNull(result)
        }

        val fragment: androidx.fragment.app.ws = first as FragmentHost
        // Once the task has finished, a FragmentTask is launched for the fragment and the host is
        // dismissed.
        CoroutineScope2.launch(fragment.囆(), FragmentTask(fragment, null, 10))
        host.dismiss()
        return Unit
      }

      3 -> {
        if (label == 0) {
          ResultChecks.checkNotNull(result)
          // The wrapper combines the scope from extra with the captured values and is passed as
          // the receiver of the stored function.
          val wrapper = TimeoutWrapper(extra as CoroutineScope, second as CoroutineChecks, third as CoroutineScope, first as SuspendFunction, fourth as AtomicReference<*>)
          label = 1
          // The function's return value is passed straight out, COROUTINE_SUSPENDED included, so a
          // later resume lands in label 1.
          val returned = (first as SuspendFunction).invoke(wrapper, this)
          return returned
        } else if (label == 1) {
            ResultChecks.checkNotNull(result)
            // On resume the value is returned unchanged.
            return result
        } else{
          CoroutineChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
      }

      4 -> {
        val reference: Reference<*> = third as WeakReference<*>
        val requestKey = second as String
        val loader = first as ImageLoader
        val scope = extra as CoroutineScope

        val drawable: Drawable?
        if (label == 0) {
          ResultChecks.checkNotNull(result)

          val dispatcher = AppDispatchers.BACKGROUND
          val loadTask = AppCacheContinuation(loader, fourth as PackageManager, requestKey, null, 14)
          extra = scope

          label = 1
          // The drawable is loaded on the background dispatcher; a null drawable means the load
          // gave nothing.
          val returned = CoroutineBuilders.withContext(dispatcher, loadTask, this)
          if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
          drawable = returned as Drawable?
        } else if (label == 1) {
          ResultChecks.checkNotNull(result)
          drawable = result as Drawable?
        } else {
          CoroutineChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }

        // The view can already be collected; if its tag no longer equals requestKey, it is treated
        // as absent, so a stale result never overwrites a view tagged with another key.
        var imageView: ImageView? = reference.get() as ImageView?
        if (imageView != null) {
          val tag = imageView.getTag(2131296430)
          if (!CommonUtils.equalsNullSafe(requestKey, tag as? String)) {
            imageView = null
          }
        }

        if (imageView != null) {
          // The request tag is cleared before the image is set.
          ImageLoader.setRequestTag(imageView, null, null)
          // A null drawable or an inactive scope shows the error bitmap, or the placeholder if
          // there is none; exceptions while setting it are swallowed.
          if (drawable == null || !CoroutineHelpers.isActive(scope)) {
            try {
              val bitmap: Bitmap? = loader.errorBitmap
              if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
              } else {
                imageView.setImageBitmap(loader.placeholderBitmap)
              }
            } catch (e: Exception) {
              // do nothing.
            }
          } else {
            imageView.setImageDrawable(drawable)
          }
        }
        // The weak reference is cleared on every path that reaches this point.
        reference.clear()
        return Unit
      }

      else -> {
        val scope = first as CoroutineScope
        var shownDialog: ActionResult? = null
        var dialog: ActionResult? = null

        val returned: Any?

        if (label == 0) {
          ResultChecks.checkNotNull(result)
          // The dialog is shown only while the scope is active; otherwise shownDialog stays null
          // and the dialog step below is skipped.
          if (CoroutineHelpers.isActive(scope)) {
            shownDialog = FragmentDialogs.show(second as androidx.fragment.app.ws, null, third as String, ActionResult()) as ActionResult
            dialog = shownDialog
          }
          val action = fourth as SuspendBlock
          first = scope
          extra = shownDialog
          label = 1
          // The dialog is saved in extra before the action runs, so a resume can restore it.
          returned = action.invoke(this)
          if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        } else if (label == 1) {
          // Null here means no dialog was shown on the first run.
          dialog = extra as ActionResult?
          ResultChecks.checkNotNull(result)
          shownDialog = dialog
          returned = result
        } else {
          CoroutineChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }

        // When the dialog's fragment is missing or invalid, the result is returned at once.
        // Otherwise update(true, false) is tried and any exception ignored.
        if (CoroutineHelpers.isActive(scope) && shownDialog != null) {
          val activity = dialog!!.getFragment()
          if (activity == null || !ActivityChecks.isValid(activity)) return returned
          try {
            dialog.update(true, false)
          } catch (e : Exception) {
            //ignore
          }
        }

        // The action's result is returned on every path, whatever happened to the dialog.
        return returned
      }
    }
  }

  /**
   * Undoes variant 1's setup: disposes the observer handle, clears the running job and removes the
   * recomposer's info from the registry.
   */
  private fun finishRunner(runnerJob: Job, handle: MultiTargetDispatcher) {
    handle.dispose()

    val recomposer = second as Recomposer
    synchronized(recomposer.lock) {
      // The identity check leaves running alone if it now holds a different job.
      if (recomposer.running === runnerJob) {
        recomposer.running = null
      }
      if (recomposer.runner() != null) {
        ComposeChecks.illegalState("called outside of runRecomposeAndApplyChanges")
      }
    }

    RecomposerRegistry.remove((second as Recomposer).recomposerInfo)
  }
}
