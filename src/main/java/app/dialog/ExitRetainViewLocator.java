/*
 * Returns one view of an ExitReadingToRetainDialog builder from invoke, chosen by the index stored
 * at construction, with one findViewById call and cast per call.
 */
package app.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.R;
import com.quadetor.business.component.dialog.read.ExitReadingToRetainDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the dialog's views, chosen by index.
public final class ExitRetainViewLocator implements Function0 {
    public final int index;
    public final ExitReadingToRetainDialog.Builder builder;

    public ExitRetainViewLocator(ExitReadingToRetainDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Index 0 is the close ImageView, 1 the claim text and 2 the title, and any other index,
        // such as 3 or 10, returns the Lottie finger animation. If an id holds a view of a
        // different type, the cast throws ClassCastException.
        switch (index) {
            case 0:
                return (ImageView) builder.findViewById(R.id.tv_close);
            case 1:
                return (TextView) builder.findViewById(R.id.tv_claim_read);
            case 2:
                return (TextView) builder.findViewById(R.id.tv_exit_reading_title);
            default:
                return (LottieAnimationView) builder.findViewById(R.id.lav_finger_anim);
        }
    }
}
