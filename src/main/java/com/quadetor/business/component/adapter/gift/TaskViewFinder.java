/*
 * Supplies one view from a task list row's holder through Function0. The variant stored at
 * construction selects among six view ids, from the background icon to the divider line.
 */
package com.quadetor.business.component.adapter.gift;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadetor.business.R;

import kotlin.jvm.functions.Function0;

public final class TaskViewFinder implements Function0 {
    public final int variant;
    public final GiftsTaskListAdapter.ViewHolder holder;

    public TaskViewFinder(GiftsTaskListAdapter.ViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each invocation repeats the lookup. A mismatched widget type throws at the cast,
                // and a missing view is returned as null.
                return (ImageView) this.holder.findViewById(R.id.bg_icon_task);
            case 1:
                return (ImageView) this.holder.findViewById(R.id.icon_tack_left);
            case 2:
                return (TextView) this.holder.findViewById(R.id.tv_task_name);
            case 3:
                return (TextView) this.holder.findViewById(R.id.tv_reward_number);
            case 4:
                return (TextView) this.holder.findViewById(R.id.tv_go_read);
            default:
                // The divider is returned as a plain View without a cast, so any widget type is
                // accepted. Every variant from 5 upward lands here.
                return this.holder.findViewById(R.id.view_line);
        }
    }
}
