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
        // Indices 0 to 8 each map to one view. Every other index, negatives included, returns the
        // finger animation from the default branch.
        switch (index) {
            case 0:
                int book_banner = R.id.book_banner;
                // Each cast throws ClassCastException if the view found under the id has a
                // different type. A missing view gives null, which passes the cast.
                return (BannerViewPager) builder.findViewById(book_banner);
            case 1:
                int layout_ad_tip = R.id.layout_ad_tip;
                return (LinearLayout) builder.findViewById(layout_ad_tip);
            case 2:
                int dialog_bg_light = R.id.dialog_bg_light;
                return (ImageView) builder.findViewById(dialog_bg_light);
            case 3:
                int img_close = R.id.img_close;
                return (ImageView) builder.findViewById(img_close);
            case 4:
                int img_title = R.id.img_title;
                return (ImageView) builder.findViewById(img_title);
            case 5:
                int layout_library = R.id.layout_library;
                return (LinearLayout) builder.findViewById(layout_library);
            case 6:
                int tv_book_name = R.id.tv_book_name;
                return (TextView) builder.findViewById(tv_book_name);
            case 7:
                int tv_free_read = R.id.tv_free_read;
                return (TextView) builder.findViewById(tv_free_read);
            case 8:
                int rl_indicator = R.id.rl_indicator;
                return (RelativeLayout) builder.findViewById(rl_indicator);
            // Reached by index 9 and by any value outside 0 to 8.
            default:
                int lav_finger_anim = R.id.lav_finger_anim;
                return (LottieAnimationView) builder.findViewById(lav_finger_anim);
        }
    }
}
