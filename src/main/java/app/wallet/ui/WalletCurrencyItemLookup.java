package app.wallet.ui;

import android.widget.LinearLayout;

import com.quadetor.business.R;
import com.quadetor.business.component.popup.WalletPopup;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the currency item layouts of a WalletPopup.Builder.
 */
public final class WalletCurrencyItemLookup implements Function0 {
    /**
     * This is fixed at construction, so repeated invoke calls always select the same item.
     */
    public final int id;
    public final WalletPopup.Builder builder;

    /**
     * Constructor for WalletCurrencyItemLookup.
     * 
     * @param builder The WalletPopup.Builder instance from which views are looked up.
     * @param id Selects which view is looked up.
     */
    public WalletCurrencyItemLookup(WalletPopup.Builder builder, int id) {
        this.id = id; // Store the selector
        this.builder = builder; // Store the builder instance
    }

    /**
     * Invoked to retrieve the view selected by the stored id.
     * 
     * @return The selected LinearLayout.
     */
    @Override
    public final Object invoke() {
        // Only 0 selects the first item. Every other id, including negative ones, falls to the
        // second, so an unexpected id never fails here.
        switch (this.id) {
            case 0:
                // Get the LinearLayout with ID layout_currency_item1
                return (LinearLayout) this.builder.findViewById(R.id.layout_currency_item1);
            default:
                // Get the LinearLayout with ID layout_currency_item2
                return (LinearLayout) this.builder.findViewById(R.id.layout_currency_item2);
        }
    }
}
