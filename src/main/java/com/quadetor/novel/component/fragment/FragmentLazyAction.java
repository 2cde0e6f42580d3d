/*
 * A Kotlin Function0 that runs one of two fragment actions chosen by kind. This lets one class
 * serve as the lazy builder for the featured tab adapter and as the gift task reload callback.
 */
package com.quadetor.novel.component.fragment;

import com.quadetor.base.base.BaseBindingFragment;
import com.quadetor.novel.component.fragment.container.MultiItemStyleAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentLazyAction implements Function0 {
    public final int kind;
    public final BaseBindingFragment fragment;

    public FragmentLazyAction(BaseBindingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Kind 0 builds the featured tab adapter; any other kind reloads the gift task list.
    @Override
    public final Object invoke() {
        BaseBindingFragment baseBindingFragment = this.fragment;
        // The fragment must match the kind: a FeaturedTabFragment for 0 and a GiftFragment for any
        // other value. Otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                FeaturedTabFragment.Companion companion = FeaturedTabFragment.Companion;
                return new MultiItemStyleAdapter((FeaturedTabFragment) baseBindingFragment);
            default:
                GiftFragment.Companion companion2 = GiftFragment.Companion;
                ((GiftFragment) baseBindingFragment).loadTaskList(true);
                return Unit.INSTANCE;
        }
    }
}
