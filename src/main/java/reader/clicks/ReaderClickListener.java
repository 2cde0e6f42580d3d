package reader.clicks;

import android.view.View;

import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.arouter.AppModuleService;
import com.quadetor.business.arouter.AppRouterExtKt;
import com.quadetor.business.arouter.IReadService;
import com.quadetor.business.component.adapter.search.SearchTagAdapter;
import com.quadetor.business.tools.ExtensionsKt;
import com.quadetor.business.widget.gifts.UserReadExtsKt;
import com.quadetor.business.widget.suspension.MainPageResidentView;
import com.quadetor.business.widget.suspension.SuspendContinueReadTrackKt;
import com.quadetor.business.widget.suspension.SuspendContinueReadView;
import com.quadetor.business.widget.suspension.SuspendContinueReadViewKt;
import com.quadetor.novel.component.adapter.explore.ExploreBookTagAdapter;
import com.quadetor.novel.component.fragment.shelf.adapter.FavoritesAdapter;
import com.quadetor.read.components.read.ReaderActivity;
import com.quadetor.read.components.read.ReaderDefaultAttrActivity;
import com.quadetor.read.components.read.ReaderSettingPanel;
import com.quadetor.read.keepdata.ReadPageTurningNativeAreaSubData;
import com.quadetor.read.keepdata.ReadSlideNativeAreaSubData;
import com.quadetor.read.keepdata.ReadSub;
import com.quadetor.read.viewholder.reader.item.HNativeViewHolder;
import com.quadetor.read.viewholder.reader.item.v.VerticalReadAdapter;
import com.quadetor.read.widgets.read.ReaderChapterBarView;

/**
 * One listener class shared by many views. kind selects the action, and kinds without a case do
 * nothing.
 */
public final class ReaderClickListener implements View.OnClickListener {
    public final int kind;

    public ReaderClickListener(int i) {
        this.kind = i;
    }

    private final void handleClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                int i = ReaderChapterBarView.INIT_MARKER;
                // Only posts the event; whoever observes "CLICK_READER_MISSION" handles it.
                LiveDataBus.postUnit("CLICK_READER_MISSION");
                return;
            case 1:
                int i2 = MainPageResidentView.INIT_MARKER;
                long userRecentReadBookId = UserReadExtsKt.getUserRecentReadBookId();
                // A book id of 0 means there is no recent book, so nothing is opened.
                if (0L != userRecentReadBookId) {
                    IReadService iReadService = AppModuleService.INSTANCE.getService(IReadService.class);
                    // If the read service is missing, the click does nothing.
                    if (iReadService != null) {
                        iReadService.startReadPage(userRecentReadBookId, "first_continue_read");
                    }
                }
                return;
            case 2:
                int i3 = SuspendContinueReadView.INIT_MARKER;
                // Tracking runs before the check, so clicks that end in the error are counted too.
                SuspendContinueReadTrackKt.trackSuspendContinueRead("click");
                // A book id of 0 shows the common error instead of opening the reader.
                if (SuspendContinueReadViewKt.getUserCurrentReadChapterInfo().getBookId() == 0L) {
                    ExtensionsKt.showCommonError();
                } else {
                    IReadService readerService = AppRouterExtKt.getReaderService();
                    if (readerService != null) {
                        // The book id is read again here instead of reusing the value from the
                        // check.
                        readerService.startReadPage(SuspendContinueReadViewKt.getUserCurrentReadChapterInfo().getBookId(), "continue_reading_float");
                    }
                }
                return;
            case 3:
                int i4 = FavoritesAdapter.INIT_MARKER;
                // Posts TRUE under "TOGGLE_HOME_TAB" for listeners on the home tab.
                LiveDataBus.postBoolean("TOGGLE_HOME_TAB", Boolean.TRUE);
                return;
            case 4:
                // Kinds 4 to 8 pass the clicked view to static handlers on the reader screens.
                ReaderActivity.onViewClickNoop(v);
                return;
            case 5:
                ReaderDefaultAttrActivity.onErrorViewClick(v);
                return;
            case 6:
                ReaderSettingPanel.showComingSoonToast(v);
                return;
            case 7:
                ReaderSettingPanel.postTriggerSubEvent$lambda$3(v);
                return;
            case 8:
                ReaderSettingPanel.launchGift(v);
                return;
            case 9:
                int i5 = SearchTagAdapter.INIT_MARKER;
                return;
            case 10:
                int i6 = ExploreBookTagAdapter.INIT_MARKER;
                return;
            case 11:
                int i7 = HNativeViewHolder.INIT_MARKER;
                // Kinds 11 and 12 post to the same key. Kind 11 fills the second ReadSub argument
                // with page-turning data, and kind 12 fills the first with slide data.
                LiveDataBus.postObject("SLIDE_NATIVE_AREA_SUB_ENTER_PM", ReadSub.class,
                        new ReadSub(null, new ReadPageTurningNativeAreaSubData("content"), 1, null));
                return;
            case 12:
                int i8 = VerticalReadAdapter.ChapterNativeViewHolder.INIT_MARKER;
                LiveDataBus.postObject("SLIDE_NATIVE_AREA_SUB_ENTER_PM", ReadSub.class,
                        new ReadSub(new ReadSlideNativeAreaSubData("content"), null, 2, null));
                return;
            default:
                return;
        }
    }
}
