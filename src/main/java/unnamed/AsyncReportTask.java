/*
 * Builds a problem report off the main thread and hands it to an email app through a send chooser.
 * startTask queues the task, onPreExecute records the activity's window state and prepares a
 * toast, doInBackground has the subclass write the report file and body text, and onPostExecute
 * cancels the toast, starts the chooser with the subclass's subject and recipients, and removes
 * this task's fragment. The log file and toast are fields because one phase creates them and a
 * later phase uses them.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.content.blFileProvider;

import java.io.File;

public abstract class AsyncReportTask extends AsyncTaskBase<Object, Void, String> {
    
    public static final int NO_FLAGS = 0;

    /**
     * Written by doInBackground and read by onPostExecute, which attaches it only when it is not
     * null.
     */
    public File logFile;
    
    /**
     * Holds the multi-window and picture-in-picture flags captured in onPreExecute, or null if no
     * activity was available.
     */
    public String windowState;
    public Toast toast;
    
    @Override
    public final String doInBackground(Object[] params) {
        final CoreApplication instance = CoreApplication.instance;
        final CoreApplication app = ActivityChecker.getCoreApplication();
        final StringBuilder out = new StringBuilder(1024);
        out.append("Please describe the problem:\n\n");
        // The subclass appends report text to out and returns the file to attach, or null for a
        // text-only mail.
        this.logFile = buildReportFile(app, out);

        // The same prompt appears both before and after the generated text.
        return out.append('\n').append("Please describe the problem:").append("\n\n").toString();
    }
    
    public abstract String getEmailSubject();
    public abstract File buildReportFile(CoreApplication app, StringBuilder out);
    public abstract String[] getRecipients();
    
    @Override
    public final void onPreExecute() {
        final Activity activity = getActivity();
        // Without an activity, no window state or toast is prepared and both stay null.
        if (activity == null) {
            return;
        }

        StringBuilder out = new StringBuilder();

        DeviceReport.appendBooleanHighlightTrue("in multi-wnd mode", out,
                activity.isInMultiWindowMode());

        DeviceReport.appendBooleanHighlightTrue("in pip mode", out,
                activity.isInPictureInPictureMode());

        this.windowState = out.toString();

        this.toast = ToastUtil.makeText(activity, 2131886326, Toast.LENGTH_LONG);
    }

    public final void startTask() {
        Object[] args = new Object[0];
        // AsyncTask.SERIAL_EXECUTOR runs queued tasks one at a time across the process, so two
        // reports never build at once.
        executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, args);
    }

    @Override
    public final void onPostExecute(Object obj) {
        String result = (String)obj;
        if(this.toast != null)
        {
            this.toast.cancel();
        }
        Uri uri = null;
        this.toast = null;
        // A null result skips both the mail and the fragment removal, so only the toast is
        // dropped.
        if(result != null)
        {
            File file = this.logFile;

            Context context = this.getContext();
            if (context != null) {
                String subject = getEmailSubject();
                String[] recipients = getRecipients();
                try{
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", result);
                    if(file != null) {
                        String[] columns = blFileProvider.COLUMNS;
                        // The authority is the package name plus ".FileProvider"; if the file
                        // cannot be mapped, uri stays null.
                        String authority = context.getPackageName() + ".FileProvider";

                        try {
                            uri = blFileProvider.getPathStrategy(context, authority).getUriForFile(file);
                        } catch (Exception exception) {
                            // without a URI the mail is sent without the attachment
                        }
                        if (uri != null) {
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen mail
                            // app read the attached file.
                            intent.addFlags(1);
                        }
                    }

                    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                    // context is not an activity.
                    intent.addFlags(0x10000000);

                    Intent chooser = Intent.createChooser(intent, context.getString(2131886258));
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    String dialogName = ReportDialogFragment.class.getName();

                    ReportDialogFragment reportdialogfragment = (ReportDialogFragment) DialogFragments.getOrCreate(this,
                            context.getString(2131886232), context.getString(2131886271), new ReportDialogFragment(),
                            dialogName);
                }
            }

            // After the mail step, the fragment under this task's tag is removed so the finished
            // task does not stay in the fragment manager.
            FragmentActivity activity = this.getActivity();
            String tag = this.fragmentTag;
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                AsyncReportTask task = (AsyncReportTask) fragmentManager.findFragmentByTag(tag);
                if (task != null) {
                    FragmentOp fragmentTransaction = new FragmentOp(fragmentManager);
                    fragmentTransaction.remove(task);
                    FragmentCommitter.commit(activity, fragmentTransaction);
                }
            }
        }
    }
}
