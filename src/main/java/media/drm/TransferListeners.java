/*
 * Static callbacks for task start, pause, resume, finish, progress, failure and cancel events.
 * Every method body is empty, so calling any of them has no effect; the listener, index, task
 * info, progress value and exception are all ignored.
 */
package media.drm;

import io.oblatec.internal.a0.t_2;
import io.oblatec.internal.f.g_2;

public abstract class TransferListeners {

    public static void onTaskStarted(g_2 dataListener, int i, t_2.a_2 taskInfo) {
    }

    public static void onTaskPaused(g_2 dataListener, int i, t_2.a_2 taskInfo) {
    }

    public static void onTaskResumed(g_2 dataListener, int i, t_2.a_2 taskInfo) {
    }

    public static void onTaskFinished(g_2 dataListener, int i, t_2.a_2 taskInfo) {
    }

    public static void onTaskProgress(g_2 dataListener, int i, t_2.a_2 taskInfo, int i2) {
    }

    public static void onTaskFailed(g_2 dataListener, int i, t_2.a_2 taskInfo, Exception exc) {
    }

    public static void onTaskCanceled(g_2 dataListener, int i, t_2.a_2 taskInfo) {
    }
}
