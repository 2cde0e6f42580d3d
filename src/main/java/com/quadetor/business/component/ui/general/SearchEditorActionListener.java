/*
 * Handles editor actions on the search field. A send, search or done action, or an Enter key-down,
 * hides the keyboard, reports a non-blank trimmed keyword to tracking and then runs the activity's
 * search. Any other action returns false so the TextView keeps its default handling.
 */
package com.quadetor.business.component.ui.general;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quadetor.business.track.app.SearchTrackKt;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // IME send/search/done actions, or an Enter key press
        if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
            // An Enter key-up event also lands here, so one Enter press triggers the search only
            // once, on key-down. Actions such as IME_ACTION_NEXT with a null event are not
            // consumed either.
            handled = false;
        } else {
            // The keyboard is hidden before the search starts, so it is gone whichever path
            // follows.
            KeyboardUtils.hideSoftInput(textView);
            SearchActivity activity = this.activity;
            // The trimmed keyword only decides tracking. A blank query still runs performSearch() but is
            // not reported, and the action is consumed either way.
            String keyword = StringsKt.trim(String.valueOf(activity.getBinding().edSearch.getText()))
                    .toString();
            if (!TextUtils.isEmpty(keyword)) {
                // The activity's information source is sent along with the keyword.
                SearchTrackKt.uploadSearchGo(activity.getInformationFrom(), keyword);
            }
            activity.performSearch();
            handled = true;
        }
        return handled;
    }
}
