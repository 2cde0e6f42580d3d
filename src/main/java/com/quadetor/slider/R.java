package com.quadetor.slider;

public final class R {

    public static final class attr {
        public static final int enableAutoHPadding = 2130903561;
        public static final int enableDrawHalo = 2130903563;
        public static final int enableProgressAnim = 2130903565;
        public static final int haloColor = 2130903717;
        public static final int haloRadius = 2130903718;
        public static final int isConsecutiveProgress = 2130903776;
        public static final int isTipViewClippingEnabled = 2130903782;
        public static final int sliderTouchMode = 2130904368;
        public static final int thumbColor = 2130904599;
        public static final int thumbElevation = 2130904600;
        public static final int thumbHeight = 2130904601;
        public static final int thumbRadius = 2130904606;
        public static final int thumbShadowColor = 2130904607;
        public static final int thumbStrokeColor = 2130904608;
        public static final int thumbStrokeWidth = 2130904609;
        public static final int thumbText = 2130904610;
        public static final int thumbTextBold = 2130904611;
        public static final int thumbTextColor = 2130904612;
        public static final int thumbTextSize = 2130904614;
        public static final int thumbVOffset = 2130904617;
        public static final int thumbWidth = 2130904618;
        public static final int thumbWithinTrackBounds = 2130904619;
        public static final int tickRadius = 2130904626;
        public static final int ticksColor = 2130904630;
        public static final int ticksColorInactive = 2130904631;
        public static final int ticksVisible = 2130904632;
        public static final int tipTextAutoChange = 2130904638;
        public static final int tipViewBackground = 2130904639;
        public static final int tipViewTextColor = 2130904640;
        public static final int tipViewVerticalOffset = 2130904641;
        public static final int tipViewVisible = 2130904642;
        public static final int trackColor = 2130904676;
        public static final int trackColorInactive = 2130904678;
        public static final int trackCornersEndRadius = 2130904680;
        public static final int trackCornersRadius = 2130904681;
        public static final int trackHeight = 2130904685;
        public static final int trackInnerHPadding = 2130904686;
        public static final int trackInnerVPadding = 2130904687;
        public static final int trackSecondaryColor = 2130904688;
    }

    public static final class color {
        public static final int default_halo_color = 2131034535;
        public static final int default_thumb_color = 2131034536;
        public static final int default_ticks_color = 2131034537;
        public static final int default_ticks_inactive_color = 2131034538;
        public static final int default_track_color = 2131034539;
        public static final int default_track_inactive_color = 2131034540;
        public static final int halo_color = 2131034598;
        public static final int nifty_slider_thumb_shadow_color = 2131035318;
    }

    public static final class dimen {
        public static final int nifty_slider_halo_radius = 2131100549;
        public static final int nifty_slider_thumb_elevation = 2131100550;
        public static final int nifty_slider_thumb_radius = 2131100551;
        public static final int nifty_slider_tick_radius = 2131100552;
        public static final int nifty_slider_track_height = 2131100553;
    }

    public static final class drawable {
        public static final int halo_background = 2131165735;
    }

    public static final class id {
        public static final int arrow_view = 2131230871;
        public static final int disableClickTouch = 2131231328;
        public static final int disableTouch = 2131231333;
        public static final int nifty_slider_tip_view = 2131232552;
        public static final int normal = 2131232557;
        public static final int tip_text = 2131233034;
    }

    public static final class layout {
        public static final int layout_default_tip_view = 2131427746;
    }

    public static final class style {
        public static final int NiftySlider_Base = 2131886413;
        public static final int Widget_NiftySlider = 2131887275;
    }

    public static final class styleable {
        public static final int NiftySlider_android_hapticFeedbackEnabled = 3;
        public static final int NiftySlider_android_layout_height = 1;
        public static final int NiftySlider_android_stepSize = 2;
        public static final int NiftySlider_android_value = 0;
        public static final int NiftySlider_android_valueFrom = 4;
        public static final int NiftySlider_android_valueTo = 5;
        public static final int NiftySlider_enableAutoHPadding = 6;
        public static final int NiftySlider_enableDrawHalo = 7;
        public static final int NiftySlider_enableProgressAnim = 8;
        public static final int NiftySlider_haloColor = 9;
        public static final int NiftySlider_haloRadius = 10;
        public static final int NiftySlider_isConsecutiveProgress = 11;
        public static final int NiftySlider_isTipViewClippingEnabled = 12;
        public static final int NiftySlider_sliderTouchMode = 13;
        public static final int NiftySlider_thumbColor = 14;
        public static final int NiftySlider_thumbElevation = 15;
        public static final int NiftySlider_thumbHeight = 16;
        public static final int NiftySlider_thumbRadius = 17;
        public static final int NiftySlider_thumbShadowColor = 18;
        public static final int NiftySlider_thumbStrokeColor = 19;
        public static final int NiftySlider_thumbStrokeWidth = 20;
        public static final int NiftySlider_thumbText = 21;
        public static final int NiftySlider_thumbTextBold = 22;
        public static final int NiftySlider_thumbTextColor = 23;
        public static final int NiftySlider_thumbTextSize = 24;
        public static final int NiftySlider_thumbVOffset = 25;
        public static final int NiftySlider_thumbWidth = 26;
        public static final int NiftySlider_thumbWithinTrackBounds = 27;
        public static final int NiftySlider_tickRadius = 28;
        public static final int NiftySlider_ticksColor = 29;
        public static final int NiftySlider_ticksColorInactive = 30;
        public static final int NiftySlider_ticksVisible = 31;
        public static final int NiftySlider_tipTextAutoChange = 32;
        public static final int NiftySlider_tipViewBackground = 33;
        public static final int NiftySlider_tipViewTextColor = 34;
        public static final int NiftySlider_tipViewVerticalOffset = 35;
        public static final int NiftySlider_tipViewVisible = 36;
        public static final int NiftySlider_trackColor = 37;
        public static final int NiftySlider_trackColorInactive = 38;
        public static final int NiftySlider_trackCornersEndRadius = 39;
        public static final int NiftySlider_trackCornersRadius = 40;
        public static final int NiftySlider_trackHeight = 41;
        public static final int NiftySlider_trackInnerHPadding = 42;
        public static final int NiftySlider_trackInnerVPadding = 43;
        public static final int NiftySlider_trackSecondaryColor = 44;
        public static final int[] NiftySlider = {
                16842788, 16842997, 16843078, 16843358, 16843486, 16843487,
                2130903561, 2130903563, 2130903565, 2130903717, 2130903718,
                2130903776, 2130903782, 2130904368, 2130904599, 2130904600,
                2130904601, 2130904606, 2130904607, 2130904608, 2130904609,
                2130904610, 2130904611, 2130904612, 2130904614, 2130904617,
                2130904618, 2130904619, 2130904626, 2130904630, 2130904631,
                2130904632, 2130904638, 2130904639, 2130904640, 2130904641,
                2130904642, 2130904676, 2130904678, 2130904680, 2130904681,
                2130904685, 2130904686, 2130904687, 2130904688
        };
    }
}
