/*
 * Frame callback that runs one of two actions on a Choreographer frame, chosen by b. Kind 0 runs
 * the stored Runnable. Any other kind resumes a suspended coroutine continuation with the frame
 * time in nanoseconds, running the resumed code directly instead of dispatching it to the main
 * dispatcher.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class d implements Choreographer.FrameCallback {
  public final int b;
  public final Object c;

  public d(Object target, int kind) {
    this.b = kind;
    this.c = target;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    switch (this.b) {
      case 0:
        ((Runnable) this.c).run();
        return;
      default:
        Object target = this.c;
        // Touches HandlerDispatcherKt so that its static state is initialized.
        int i = HandlerDispatcherKt.a;
        ((CancellableContinuation) target).resumeUndispatched(Dispatchers.getMain(), Long.valueOf(frameTimeNanos));
        // The frame time is boxed to a Long because the continuation resumes with an object value.
        return;
    }
  }
}
