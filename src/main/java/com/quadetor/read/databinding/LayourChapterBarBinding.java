/*
 * Binds layour_chapter_bar into a parent that the caller supplies, rather than creating its own
 * root. inflate attaches the layout's views to parent, and bind then searches parent for
 * ic_reader_mission and sub_chapter_name. The parent becomes the binding's root, and getRoot
 * returns it as a plain View.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayourChapterBarBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given, with no cast, so any View can serve as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icReaderMission;

    @NonNull
    public final PoppinsRegularTextView subChapterName;

    private LayourChapterBarBinding(@NonNull View rootView, @NonNull ImageView icReaderMission,
            @NonNull PoppinsRegularTextView subChapterName) {
        this.rootView = rootView;
        this.icReaderMission = icReaderMission;
        this.subChapterName = subChapterName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayourChapterBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // inflate always needs a container here, because bind runs on parent itself; a null parent
        // fails at once with the name parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent, and bind(parent) then finds them among parent's descendants.
        inflater.inflate(R.layout.layour_chapter_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static LayourChapterBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ic_reader_mission;
            ImageView icReaderMission = ViewBindings.findChildViewById(rootView, id);
            if (icReaderMission == null) {
                break missingId;
            }

            id = R.id.sub_chapter_name;
            PoppinsRegularTextView subChapterName = ViewBindings.findChildViewById(rootView, id);
            if (subChapterName == null) {
                break missingId;
            }

            return new LayourChapterBarBinding(rootView, icReaderMission, subChapterName);
        }
        // Reached only when a lookup breaks out; id names ic_reader_mission or sub_chapter_name,
        // whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
