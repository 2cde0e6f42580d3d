/*
 * Maps each kind to one reader or home action. Some kinds post an event on LiveDataBus under a
 * string key for observers elsewhere. Others open the reading page through an IReadService, with a
 * source label naming the entry point.
 */
package reader.clicks;

import android.view.View;

import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.arouter.AppModuleService;
import com.quadetor.business.arouter.AppRouterExtKt;
import com.quadetor.business.arouter.IReadService;
import com.quadetor.business.tools.ExtensionsKt;
import com.quadetor.business.widget.gifts.UserReadExtsKt;
import com.quadetor.business.widget.suspension.SuspendContinueReadTrackKt;
import com.quadetor.business.widget.suspension.SuspendContinueReadViewKt;
import com.quadetor.read.keepdata.ReadPageTurningNativeAreaSubData;
import com.quadetor.read.keepdata.ReadSlideNativeAreaSubData;
import com.quadetor.read.keepdata.ReadSub;

/**
 * One listener class shared by many views. kind selects the action, and kinds without a case do
 * nothing. Kinds 4 to 8 (static click handlers on the reader screens, which now set their own
 * listeners) are left out.
 */
public final class ReaderClickListener implements View.OnClickListener {
    public final int kind;

    public ReaderClickListener(int kind) {
        this.kind = kind;
    }

    private final void handleClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Posts a Unit event, so observers of this key get a signal with no payload.
                LiveDataBus.postUnit("CLICK_READER_MISSION");
                return;
            case 1:
                long userRecentReadBookId = UserReadExtsKt.getUserRecentReadBookId();
                // A book id of 0 means there is no recent book, and the click is ignored; a
                // missing read service is also ignored without notice.
                if (0L != userRecentReadBookId) {
                    IReadService iReadService = AppModuleService.INSTANCE.getService(IReadService.class);
                    if (iReadService != null) {
                        iReadService.startReadPage(userRecentReadBookId, "first_continue_read");
                    }
                }
                return;
            case 2:
                // Tracking comes first, so a click is recorded even when the current chapter has
                // no book and an error is shown instead.
                SuspendContinueReadTrackKt.trackSuspendContinueRead("click");
                if (SuspendContinueReadViewKt.getUserCurrentReadChapterInfo().getBookId() == 0L) {
                    ExtensionsKt.showCommonError();
                } else {
                    // Kind 1 gets its service from AppModuleService, while this kind uses
                    // AppRouterExtKt; both results are checked for null.
                    IReadService readerService = AppRouterExtKt.getReaderService();
                    if (readerService != null) {
                        // The chapter info is fetched again here rather than reused from the check
                        // above.
                        readerService.startReadPage(SuspendContinueReadViewKt.getUserCurrentReadChapterInfo().getBookId(), "continue_reading_float");
                    }
                }
                return;
            case 3:
                // Posts Boolean.TRUE under the home-tab key, and leaves what happens next to the
                // observers of that key.
                LiveDataBus.postBoolean("TOGGLE_HOME_TAB", Boolean.TRUE);
                return;
            // Kinds 9 and 10 are accepted but do nothing.
            case 9:
                return;
            case 10:
                return;
            case 11:
                // Both slide-area kinds post on the same key. Kind 11 fills only the page-turning
                // slot of ReadSub and kind 12 only the slide slot, leaving the other slot null.
                LiveDataBus.postObject("SLIDE_NATIVE_AREA_SUB_ENTER_PM", ReadSub.class,
                        new ReadSub(null, new ReadPageTurningNativeAreaSubData("content")));
                return;
            case 12:
                LiveDataBus.postObject("SLIDE_NATIVE_AREA_SUB_ENTER_PM", ReadSub.class,
                        new ReadSub(new ReadSlideNativeAreaSubData("content"), null));
                return;
            default:
                return;
        }
    }
}
