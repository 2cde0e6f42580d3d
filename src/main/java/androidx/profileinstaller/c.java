/*
 * Runs one of six context-based actions chosen by the kind field b. Kind 0 moves profile writing
 * off the calling thread: it submits a new c with kind 1 to a one-thread executor, and that task
 * calls ProfileInstaller.writeProfile. Kind 2 shows a loading dialog only while none is recorded,
 * and the remaining kinds hand the context to static helpers.
 */
package androidx.profileinstaller;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quadetor.business.loading.LoadingDialog;
import com.inmobi.media.De;
import com.inmobi.media.Ya;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class c implements Runnable {
  public final int b;
  public final Context c;

  public c(Context context, int kind) {
    this.b = kind;
    this.c = context;
  }

  @Override
  public final void run() {
    switch (this.b) {
      case 0:
        Context context = this.c;
        // With zero core threads and zero keep-alive, the single worker thread ends once the queue
        // is empty, so this executor holds no thread after the write.
        new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new c(context, 1));
        return;
      case 1:
        ProfileInstaller.writeProfile(this.c);
        return;
      case 2:
        Context context2 = this.c;
        // Only a FragmentActivity has a support FragmentManager to show the dialog on. The null
        // check on the static LoadingDialog.current stops a second dialog from being shown while
        // one is recorded, and any other context does nothing.
        if ((context2 instanceof FragmentActivity) && LoadingDialog.current == null) {
          FragmentManager supportFragmentManager = ((FragmentActivity) context2).getSupportFragmentManager();
          LoadingDialog.current = new LoadingDialog();
          LoadingDialog.current.show(supportFragmentManager, "LoadingDialog");
          return;
        }
        return;
      case 3:
        De.b(this.c);
        return;
      case 4:
        De.d(this.c);
        return;
      default:
        Ya.a(this.c);
        return;
    }
  }
}
