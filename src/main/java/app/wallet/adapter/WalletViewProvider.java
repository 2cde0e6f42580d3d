package app.wallet.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quadetor.business.R;
import com.quadetor.business.component.ui.wallet.detail.adapter.DetailAdapter;

import kotlin.jvm.functions.Function0;

/**
 * A class that provides access to different views within a WalletViewHolder.
 * This class implements the [invoke] method to return different views based on the id provided.
 */
public final class WalletViewProvider implements Function0 {
    public final int id;
    public final DetailAdapter.WalletViewHolder holder; // Reference to the WalletViewHolder for accessing views

    /**
     * Constructor for WalletViewProvider.
     * 
     * @param holder The WalletViewHolder instance that contains the views.
     * @param id     The id used to determine which view to return.
     */
    public WalletViewProvider(DetailAdapter.WalletViewHolder holder, int id) {
        this.id = id; // Store the provided id for view selection
        this.holder = holder; // Store the reference to the WalletViewHolder
    }

    /**
     * Returns a specific view based on the id provided during initialization.
     * 
     * @return The corresponding view based on the id.
     */
    @Override
    public final Object invoke() {
        // Use a switch statement to return different views based on the id
        switch (this.id) {
            case 0:
                // Return the wallet_title TextView
                // The cast throws if the layout holds a different view type under this id.
                return (TextView) this.holder.findViewById(R.id.wallet_title);

            case 1:
                // Return the record_time TextView
                return (TextView) this.holder.findViewById(R.id.record_time);

            case 2:
                // Return the wallet_detail_num TextView
                return (TextView) this.holder.findViewById(R.id.wallet_detail_num);

            case 3:
                // Return the wallet_detail_icon AppCompatImageView
                // The cast is to the AppCompat type, so a plain ImageView under this id would
                // throw.
                return (AppCompatImageView) this.holder.findViewById(R.id.wallet_detail_icon);

            // Ids above 3 and negative ids all land here. The result is not cast, so any view type
            // is accepted.
            default:
                // Return the view_line View
                return this.holder.findViewById(R.id.view_line);
        }
    }
}
