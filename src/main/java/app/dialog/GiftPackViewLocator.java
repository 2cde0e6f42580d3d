/*
 * Turns a fixed index into one view of a BookGiftPackDialog builder: the banner pager, ad tip,
 * light background, close and title images, library row, book name, free-read text, indicator
 * container or finger animation. Each call of invoke runs one findViewById and casts the result to
 * that view's type.
 */
package app.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.R;
import com.quadetor.business.component.dialog.read.BookGiftPackDialog;
import com.widget.bannerview.BannerViewPager;

import kotlin.jvm.functions.Function0;

// Looks up one of the dialog's views, chosen by index.
public final class GiftPackViewLocator implements Function0 {
    public final int index;
    public final BookGiftPackDialog.Builder builder;

    public GiftPackViewLocator(BookGiftPackDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // There are ten slots: 0 to 8 are listed, and 9 or any other value, including negatives,
        // falls through to lav_finger_anim. For example, index 6 returns tv_book_name as a
        // TextView, and a null lookup is returned as null.
        switch (index) {
            case 0:
                return (BannerViewPager) builder.findViewById(R.id.book_banner);
            case 1:
                return (LinearLayout) builder.findViewById(R.id.layout_ad_tip);
            case 2:
                return (ImageView) builder.findViewById(R.id.dialog_bg_light);
            case 3:
                return (ImageView) builder.findViewById(R.id.img_close);
            case 4:
                return (ImageView) builder.findViewById(R.id.img_title);
            case 5:
                return (LinearLayout) builder.findViewById(R.id.layout_library);
            case 6:
                return (TextView) builder.findViewById(R.id.tv_book_name);
            case 7:
                return (TextView) builder.findViewById(R.id.tv_free_read);
            case 8:
                return (RelativeLayout) builder.findViewById(R.id.rl_indicator);
            default:
                return (LottieAnimationView) builder.findViewById(R.id.lav_finger_anim);
        }
    }
}
