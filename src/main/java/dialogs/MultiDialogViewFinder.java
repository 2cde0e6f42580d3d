/*
 * Lazily looks up a single text view on one of three unrelated builders. The index decides both
 * which view id is used and which builder type the owner is cast to.
 */
package dialogs;

import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.vips.ExchangeFailDialog;
import com.quadetor.business.component.dialog.vips.SubsSuccessDialog;
import com.quadetor.business.component.popup.ReadAttrGuidePopup;

import kotlin.jvm.functions.Function0;

// Looks up a view on one of several builders; index tells which builder type owner is.
public final class MultiDialogViewFinder implements Function0 {
    public final int index;
    /**
     * Must match the index: an ExchangeFailDialog builder for 0, a SubsSuccessDialog builder for
     * 1, and a ReadAttrGuidePopup builder otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object owner;

    public MultiDialogViewFinder(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object obj = owner;
        switch (index) {
            case 0:
                return (TextView) ((ExchangeFailDialog.Builder) obj).findViewById(R.id.tv_fail_ok);
            case 1:
                return (TextView) ((SubsSuccessDialog.Builder) obj).findViewById(R.id.tv_subscribe_ok);
            default:
                return (TextView)((ReadAttrGuidePopup.Builder)obj).findViewById(R.id.tv_slide_state);
        }
    }
}
