package app.ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.commercialize.ui.TradPlusTestAdActivity;

import kotlin.jvm.functions.Function0;

/**
 * A class to provide access to views within TradPlusTestAdActivity.
 * This class implements the [invoke] function to return different views based on the id provided.
 */
public final class TradPlusViewProvider implements Function0 {
    public final int id;
    public final TradPlusTestAdActivity activity;

    /**
     * Constructor for TradPlusViewProvider.
     *
     * @param activity The TradPlusTestAdActivity instance from which views are obtained.
     * @param id       The id used to determine which view to return.
     */
    public TradPlusViewProvider(TradPlusTestAdActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    /**
     * Returns a specific view based on the id provided during initialization.
     *
     * @return The corresponding view based on the id.
     */
    @Override
    public final Object invoke() {
        // Only 0 yields the ad container. Any other id yields the close label, so callers must
        // cast the result according to the id they passed.
        switch (this.id) {
            case 0:
                // Return the FrameLayout with ID ad_container
                return (FrameLayout) this.activity.findViewById(R.id.ad_container);
            default:
                // Return the TextView with ID tv_close
                return (TextView) this.activity.findViewById(R.id.tv_close);
        }
    }
}
