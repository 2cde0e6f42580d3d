/*
 * Supplies a view from an InterRecBookDialog builder on demand. invoke() maps the index to one of
 * six view ids, looks it up with findViewById, and casts it to the matching widget type.
 */
package recommend;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;
import com.quadetor.business.component.dialog.recommend.InterRecBookDialog;

import kotlin.jvm.functions.Function0;

public final class InterRecBookViewFinder implements Function0 {
    /**
     * Values 0 to 4 pick the close button, cover, title, author and description. Any other value,
     * negative ones included, returns the read-now RelativeLayout.
     */
    public final int index;
    public final InterRecBookDialog.Builder builder;

    public InterRecBookViewFinder(InterRecBookDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (ImageView) this.builder.findViewById(R.id.close_btn);
            case 1:
                return (RoundedImageView) this.builder.findViewById(R.id.recommend_detail_cover);
            case 2:
                return (TextView) this.builder.findViewById(R.id.tv_book_name);
            case 3:
                return (TextView) this.builder.findViewById(R.id.tv_author);
            case 4:
                return (TextView) this.builder.findViewById(R.id.tv_book_description);
            default:
                return (RelativeLayout) this.builder.findViewById(R.id.cl_read_now);
        }
    }
}
