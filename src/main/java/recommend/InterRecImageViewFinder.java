/*
 * Supplies an ImageView from an InterRecImageDialog builder on demand. invoke() uses the index to
 * choose the view id.
 */
package recommend;

import android.widget.ImageView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.recommend.InterRecImageDialog;

import kotlin.jvm.functions.Function0;

public final class InterRecImageViewFinder implements Function0 {
    /**
     * Only 0 selects the close button. Every other value returns the interstitial photo view.
     */
    public final int index;
    public final InterRecImageDialog.Builder builder;

    public InterRecImageViewFinder(InterRecImageDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (ImageView) this.builder.findViewById(R.id.close_btn);
            default:
                return (ImageView) this.builder.findViewById(R.id.interstitial_photo);
        }
    }
}
