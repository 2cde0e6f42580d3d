package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.z1;
import com.google.android.material.search.SearchView;
import com.quadetor.business.loading.LoadingBookView;
import com.quadetor.business.loading.LoadingDialogView;
import com.quadetor.business.loading.LoadingLoginView;
import com.quadetor.business.loading.LoadingView;
import com.quadetor.read.components.read.ReaderActivity;
import com.quadetor.read.components.read.ReaderSettingPanel;
import com.quadetor.read.widgets.pagefunction.shimmer.ReadAttrFullShimmerView;
import com.quadetor.read.widgets.pagefunction.shimmer.ReadIntroduceShimmerView;
import com.quadetor.read.widgets.pagefunction.shimmer.ReaderDefaultAttrShimmerView;
import com.inmobi.media.F7;
import com.inmobi.media.Xb;

/** Touch listener whose behaviour is selected by index. */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int index;

    public ViewTouchListener(int index) {
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Indexes 0–6 and 9 return true and do nothing else, so those views swallow every touch.
        // Their own touch handling and click listeners never see the event. Indexes 7, 8 and 10–16
        // let the delegate decide whether the event is consumed. Any index above 16, or any
        // negative index, goes to Xb.a.
        switch (this.index) {
            case 0:
                // The field read is unused. Only the true result matters.
                int i = ReadAttrFullShimmerView.initialVisibility;
                return true;
            case 1:
                int i2 = ReadIntroduceShimmerView.initialVisibility;
                return true;
            case 2:
                int i3 = ReaderDefaultAttrShimmerView.initialVisibility;
                return true;
            case 3:
                int i4 = LoadingBookView.INITIAL_STATE;
                return true;
            case 4:
                int i5 = LoadingDialogView.zeroValue;
                return true;
            case 5:
                int i6 = LoadingLoginView.zeroValue;
                return true;
            case 6:
                int i7 = LoadingView.zeroValue;
                return true;
            case 7:
                return b_2.c(view, event);
            case 8:
                return z1.H(view, event);
            case 9:
                int i8 = SearchView.F;
                return true;
            case 10:
                return ReaderActivity.onEndingTouch(view, event);
            case 11:
                return ReaderSettingPanel.consumeTouchThird(view, event);
            case 12:
                return ReaderSettingPanel.consumeTouchFirst(view, event);
            case 13:
                return ReaderSettingPanel.consumeTouchFifth(view, event);
            case 14:
                return ReaderSettingPanel.consumeTouchSecond(view, event);
            case 15:
                return ReaderSettingPanel.consumeTouchFourth(view, event);
            case 16:
                return F7.a(view, event);
            default:
                return Xb.a(view, event);
        }
    }
}
