/*
 * Applies a change of the SDK's tracking status. Run switches on the status ordinal and writes the
 * matching boolean flags to storage slots 0, 6 and 7. It also passes the token to mMessages.a,
 * with true only for save-only, and depending on the status flushes queued data or clears local
 * state.
 */
package cn.thinkingdata.analytics;

import android.os.Handler;
import android.os.Message;

import cn.thinkingdata.analytics.data.d;
import cn.thinkingdata.core.utils.TDLog;

public final class F implements Runnable {

    public final ThinkingAnalyticsSDK c;

    public final ThinkingAnalyticsSDK.TATrackStatus b;

    public F(ThinkingAnalyticsSDK sdk, ThinkingAnalyticsSDK.TATrackStatus status) {
        this.c = sdk;
        this.b = status;
    }

    @Override
    public final void run() {
        // Cases follow the enum ordinals 0 to 3, so they depend on TATrackStatus declaration
        // order. Any other ordinal changes nothing.
        switch (b.ordinal()) {
            case 0: { // pause
                // Pause writes false to slots 6 and 7 and tells mMessages.a false. It calls flush
                // before it finally sets slot 0 to false.
                c.mStorageManager.a.save(6, false);
                c.mStorageManager.a.save(7, false);

                c.mMessages.a(c.getToken(), false);
                c.flush(); // flush data

                c.mStorageManager.a.save(0, false);
                TDLog.i("ThinkingAnalyticsSDK", "[ThinkingData] Info: Change Status to Pause");
                break;
            }
            case 2: { // save only
                // Save-only is the one case that sets slot 7 true and passes true to mMessages.a.
                // Slot 0 becomes true, and nothing is flushed.
                c.mStorageManager.a.save(0, true);
                c.mStorageManager.a.save(6, false);
                c.mStorageManager.a.save(7, true);
                c.mMessages.a(c.getToken(), true);

                TDLog.i("ThinkingAnalyticsSDK", "[ThinkingData] Info: Change Status to SaveOnly");
                break;
            }
            case 1: { // stop
                // Stop writes slot 6 as true only after mMessages.a has been told false. The two
                // dispatcher messages are posted after that.
                c.mStorageManager.a.save(0, true);
                c.mStorageManager.a.save(7, false);
                c.mMessages.a(c.getToken(), false);

                c.mStorageManager.a.save(6, true);

                // post messages 1 (at the front) and 3 for this token to the data handler
                String token = c.getToken();
                d dispatcher = c.mMessages.b;
                // Each Message comes from the pool via obtain. If the dispatcher has no handler,
                // that message is simply not sent and no error is raised.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = token;
                Handler handler = dispatcher.a;
                if (handler != null) {
                    handler.sendMessageAtFrontOfQueue(message);
                }
                Message message1 = Message.obtain();
                message1.what = 3;
                message1.obj = token;
                Handler handler1 = dispatcher.a;
                if (handler1 != null) {
                    handler1.sendMessage(message1);
                }
                // The stop path drops all event timers and clears the account id. It then
                // generates a new random distinct id, with each id changed under its own lock.
                c.mTrackTimer.clear();

                synchronized (c.lockAccountObj) {
                    c.mCurrentAccountId = null;
                }
                synchronized (c.lockDistinctId) {
                    c.mCurrentDistinctId = c.getRandomID();
                }

                // These three storage-manager calls run last, after the in-memory timers and ids
                // have been reset.
                c.mStorageManager.a();
                c.mStorageManager.b();
                c.mStorageManager.c();

                TDLog.i("ThinkingAnalyticsSDK", "[ThinkingData] Info: Change Status to Stop");
                break;
            }
            case 3: { // normal
                // Normal sets slot 0 true and slots 6 and 7 false, and passes false to
                // mMessages.a. It flushes only after logging the change.
                c.mStorageManager.a.save(0, true);
                c.mStorageManager.a.save(6, false);
                c.mStorageManager.a.save(7, false);

                c.mMessages.a(c.getToken(), false);

                TDLog.i("ThinkingAnalyticsSDK", "[ThinkingData] Info: Change Status to Normal");
                c.flush();
                break;
            }
            default: {
                break;
            }
        }
    }
}
