/*
 * Holds the reader's adjustable settings (brightness, page mode, theme, font size, line spacing,
 * typeface) and turns the current theme into Android color and drawable resource ids for the
 * reading page, its menus and its dialogs. The setters of pagerMode, themeColor, frontSize and
 * typeface, and the two line-spacing steppers, store the new value first and then assign the
 * instance to readingSetting. Every resource getter is computed on each read from themeColor. Some
 * test isDarkModel, which is true only for BLACK. Others use a when over WHITE, YELLOW and GREEN,
 * with an else for every other value. Nothing is cached, so views must read these properties again
 * after a theme change to get the new ids.
 */
package com.quadetor.read.records

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.BrightnessUtils
import com.quadetor.base.R

/**
 * One instance carries both the user's choices and the theme lookup tables below; the lookup
 * getters keep no state of their own and depend only on themeColor at the moment they are read.
 */
class ReaderSettingRecords {

    /** 屏幕亮度 */
    var lightValue: Float = BrightnessUtils.getBrightness().toFloat()

    /** 阅读模式 */
    var pagerMode: PagerModeType = PagerModeType.FLIP
        set(value) {
            // The field is written before readingSetting is assigned, so anything that the
            // assignment triggers already sees the new mode.
            field = value
            // The whole object is handed over, not just the changed value, so the receiver gets
            // every setting at once.
            readingSetting = this
        }

    /** 阅读主题 */
    var themeColor: LightType = LightType.WHITE
        set(value) {
            field = value
            // Same store-then-assign order as pagerMode; themeColor is the input of every resource
            // getter below, and they read it fresh each time.
            readingSetting = this
        }

    /** 字号大小 */
    var frontSize: Float = 20f
        set(value) {
            field = value
            // No clamping here: any Float, including zero or a negative value, is stored and
            // passed on through readingSetting.
            readingSetting = this
        }

    /** 行间距 */
    var lineSpacingMultiplier = 1.2f
        /**
         * The private setter leaves the two stepper methods as the only writers, so outside this
         * class the value only moves in 0.05 steps inside the 1.0–1.4 window they enforce,
         * starting from 1.2.
         */
        private set

    /** 阅读字体 */
    var typeface: ReaderTypeface = ReaderTypeface.Fenix
        set(value) {
            field = value
            // Same order as the other setters; lightValue, by contrast, has a plain setter that
            // does not assign readingSetting.
            readingSetting = this
        }

    /** 增加行间距 */
    fun addLineSpacingMultiplier(): Boolean {
        // The candidate is computed first, so a rejected step leaves both the stored value and
        // readingSetting untouched.
        val result = lineSpacingMultiplier + 0.05f
        // Upper bound 1.4 is inclusive. From the default 1.2 the steps run about 1.25, 1.3, 1.35,
        // 1.4. The sums are float arithmetic, so this test is made on the accumulated value and
        // not on a count of steps.
        return if (result <= 1.4f) {
            lineSpacingMultiplier = result
            readingSetting = this
            // true tells the caller the spacing changed and readingSetting was assigned; false
            // means the step would have passed 1.4 and nothing happened.
            true
        } else false
    }

    /** 减行间距 */
    fun minusLineSpacingMultiplier(): Boolean {
        // Mirror of the add method, with the same compute-then-check order so a refused step has
        // no side effects.
        val result = lineSpacingMultiplier - 0.05f
        // Lower bound 1.0 is inclusive: from 1.2 the value can go to roughly 1.15, 1.1, 1.05 and
        // 1.0, and a further call returns false without any change.
        return if (result >= 1.0f) {
            lineSpacingMultiplier = result
            readingSetting = this
            true
        } else false
    }

    /**
     * Dark only for LightType.BLACK. WHITE, YELLOW, GREEN and any other LightType count as light
     * here. The when-based getters below instead send every value other than those three to their
     * dark branch.
     */
    fun isDarkModel() = themeColor == LightType.BLACK
    /**
     * Scroll reading corresponds to PagerModeType.SHIFT; FLIP, the default, and every other mode
     * return false.
     */
    fun isScrollModel() = pagerMode == PagerModeType.SHIFT

    /** Property form of [isScrollModel], as most callers read it. */
    val isScrollModel: Boolean
        /**
         * A Kotlin property named isScrollModel compiles to a JVM getter also called
         * isScrollModel(), which would clash with the function above. The JvmName gives the getter
         * its own signature, and Kotlin callers still write isScrollModel without parentheses.
         */
        @JvmName("isScrollModelValue") get() = isScrollModel()

    // Separate JVM name so it does not clash with the getter of the typeface property
    @JvmName("getAndroidTypeface")
    fun getTypeface(): Typeface = typeface.toTypeface()

    /**
     * The DrawableRes and ColorRes getter annotations let lint check that callers pass these ids
     * to drawable or color APIs respectively; the two kinds must not be swapped.
     */
    @get:DrawableRes
    val readerSettingsRetract: Int
        get() {
            // Night icon for BLACK only; YELLOW and GREEN get the day icon like WHITE.
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_settings_retract_night
            else com.quadetor.read.R.drawable.read_ic_settings_retract_day
        }

    @get:ColorRes
    val readerDivisionColor: Int
        get() {
            // Bare R here is com.quadetor.base.R from the import. Ids from the read and business
            // modules are written fully qualified, so moving a resource between modules means
            // changing the qualifier.
            return if (isDarkModel()) R.color.white10 else R.color.color_10_242424
        }

    /**
     * The book-end graphics follow isDarkModel, so only BLACK gets the night artwork.
     */
    @get:DrawableRes
    val readBookEndDay: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_end_day_night
            else com.quadetor.read.R.drawable.read_ic_end_day
        }

    @get:DrawableRes
    val readBookEndPeople: Int
        get() {
            // attrPeopleRes returns the same two drawables, so replacing either resource changes
            // both places.
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_people_day_night
            else com.quadetor.read.R.drawable.read_ic_people_day
        }

    @get:ColorRes
    val readBookEndDayLineColor: Int
        get() {
            // All light themes share one translucent line color rather than a per-theme tint.
            return if (isDarkModel()) R.color.white10
            else R.color.color_1A252B37
        }

    /**
     * Page background with one color per light theme and the base module's color_242424 for the
     * rest; attrRootBgColor returns the same four ids.
     */
    @get:ColorRes
    val readerBackground: Int
        get() {
            // A LightType without its own branch falls into else and gets the dark background, as
            // in every when-based getter in this class.
            return when (themeColor) {
                LightType.WHITE -> R.color.color_F4F6F8
                LightType.YELLOW -> com.quadetor.read.R.color.color_F6EEE3
                LightType.GREEN -> com.quadetor.read.R.color.color_D6EED3
                else -> R.color.color_242424
            }
        }

    /**
     * The three light themes share color_242424_80, so only the else branch differs.
     */
    @get:ColorRes
    val readerBookChapterEndDescriptionColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_242424_80
                LightType.YELLOW -> R.color.color_242424_80
                LightType.GREEN -> R.color.color_242424_80
                else -> R.color.color_80_ADADAD
            }
        }

    /**
     * Two-way choice on isDarkModel, so YELLOW and GREEN get the same id as WHITE.
     */
    @get:ColorRes
    val readerBookEndDescriptionColor: Int
        get() = if (isDarkModel()) R.color.color_60_ADADAD else R.color.color_242424_60

    @get:ColorRes
    val readerBookEndSubTitleColor: Int
        get() = if (isDarkModel()) R.color.color_40_ADADAD else R.color.color_242424

    /**
     * readerChapterDialogBookNameColor and readerChapterDialogChaptersReadStateColor return this
     * same pair of ids.
     */
    @get:ColorRes
    val readerContentColor: Int
        get() = if (isDarkModel()) R.color.color_ADADAD else R.color.color_242424

    /**
     * Drawable counterpart of readerSelectBackgroundColor; each theme has its own shape from the
     * read module.
     */
    @get:DrawableRes
    val readerSelectBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_e7e9ec_crn10
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_eae3da_crn10
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_cee4cb_crn10
                else -> com.quadetor.read.R.drawable.shape_3b3b3b_crn10
            }
        }

    /**
     * The dark branch uses a white-based id and the light branch a color_242424-based one, both
     * from the base module.
     */
    @get:ColorRes
    val readerSelectDivisionColor: Int
        get() = if (isDarkModel()) R.color.white15 else R.color.color_15_242424

    @get:ColorRes
    val readerSelectContentColor: Int
        get() = if (isDarkModel()) R.color.color_80_ADADAD else R.color.color_CC242424

    /**
     * readerBookEndDescriptionColor returns the same dark id, but a different light id.
     */
    @get:ColorRes
    val readerProgressColor: Int
        get() = if (isDarkModel()) R.color.color_60_ADADAD else R.color.color_242424_40

    @get:ColorRes
    val readerMoreOption: Int
        get() = if (isDarkModel()) R.color.color_666666 else R.color.color_242424_40

    /**
     * readerBookChapterEndInRes returns exactly these two drawables as well.
     */
    @get:DrawableRes
    val readerMoreIcon: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_settings_more_night
            else com.quadetor.read.R.drawable.read_ic_settings_more_day
        }

    /**
     * Every branch returns color_5_242424, so the shadow color does not change with the theme.
     */
    @get:ColorRes
    val readerSlideThumbShadowColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.color.color_5_242424
                LightType.YELLOW -> com.quadetor.read.R.color.color_5_242424
                LightType.GREEN -> com.quadetor.read.R.color.color_5_242424
                else -> com.quadetor.read.R.color.color_5_242424
            }
        }

    /**
     * Thumb color per theme; the dark branch reuses the read module's color_ADADAD.
     */
    @get:ColorRes
    val readerSlideThumbColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.color.color_FFFFFF
                LightType.YELLOW -> com.quadetor.read.R.color.color_FFF6EA
                LightType.GREEN -> com.quadetor.read.R.color.color_E5F9E2
                else -> com.quadetor.read.R.color.color_ADADAD
            }
        }

    /**
     * readerChapterSelectedBackground returns the same ids as this track for YELLOW, GREEN and
     * else, but a different one for WHITE.
     */
    @get:ColorRes
    val readerSlideTrackColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.color.color_DDDEDF
                LightType.YELLOW -> com.quadetor.read.R.color.color_EFE1CF
                LightType.GREEN -> com.quadetor.read.R.color.color_C3E0BF
                else -> com.quadetor.read.R.color.color_575757
            }
        }

    /**
     * Only the dark branch reaches into the business module's R; the light themes share the base
     * module's color_10_242424.
     */
    @get:ColorRes
    val readerDialogLine: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_10_242424
                LightType.YELLOW -> R.color.color_10_242424
                LightType.GREEN -> R.color.color_10_242424
                else -> com.quadetor.business.R.color.common_line_color_white_10
            }
        }
    /**
     * Payment item backgrounds: four distinct drawables, one per light theme plus the else branch.
     */
    @get:DrawableRes
    val readerPaymentBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_reader_payment_item_white_bg
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_reader_payment_item_yellow_bg
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_reader_payment_item_green_bg
                else -> com.quadetor.read.R.drawable.shape_reader_payment_item_black_bg
            }
        }
    /**
     * Image variant of readerPaymentBackground, with the same four-way split.
     */
    @get:DrawableRes
    val readerImgPaymentBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_reader_payment_img_item_white_bg
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_reader_payment_img_item_yellow_bg
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_reader_payment_img_item_green_bg
                else -> com.quadetor.read.R.drawable.shape_reader_payment_img_item_black_bg
            }
        }

    /**
     * Chapter-end background with one drawable per theme.
     */
    @get:DrawableRes
    val readerBookChapterEndBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_bg_chapter_end_white_10
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_bg_chapter_end_yellow_10
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_bg_chapter_end_green_10
                else -> com.quadetor.read.R.drawable.shape_bg_chapter_end_black_10
            }
        }

    /**
     * Bottom background of the information item, again one drawable per theme.
     */
    @get:DrawableRes
    val readerInformationBottomBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_reader_info_item_bottom_white
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_reader_info_item_bottom_yellow
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_reader_info_item_bottom_green
                else -> com.quadetor.read.R.drawable.shape_reader_info_item_bottom_black
            }
        }

    /**
     * The light branch uses color_666666, which exitBookDescription and
     * readerChapterDialogAuthorNameColor also use.
     */
    @get:ColorRes
    val readerInformationDescColor: Int
        get() = if (isDarkModel()) R.color.color_60_ADADAD else R.color.color_666666

    @get:ColorRes
    val readerInformationTagColor: Int
        get() = if (isDarkModel()) R.color.color_ADADAD else R.color.color_242424_40

    /**
     * The error illustration comes from the business module and switches on isDarkModel, so YELLOW
     * and GREEN show the daytime image.
     */
    @get:DrawableRes
    val readerErrorIconRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_illustration_nonetwork_night
            else com.quadetor.business.R.drawable.ic_illustration_no_network
        }

    /**
     * WHITE and else share read_ic_pager_arrow, so the dark theme shows the same arrow as WHITE.
     */
    @get:DrawableRes
    val readerInformationArrow: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_pager_arrow
                LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_pager_arrow_yellow
                LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_pager_arrow_green
                else -> com.quadetor.read.R.drawable.read_ic_pager_arrow
            }
        }

    /**
     * WHITE and else share shape_2ea8ed_crn_10; only YELLOW and GREEN get their own shape.
     */
    @get:DrawableRes
    val readerInformationArrowBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_2ea8ed_crn_10
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_b4874d_crn_10
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_74a76d_crn_10
                else -> com.quadetor.read.R.drawable.shape_2ea8ed_crn_10
            }
        }

    /**
     * Top-rounded chapter panel background, one per theme; readerBackground returns the plain
     * color of each.
     */
    @get:DrawableRes
    val readerChapterBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_top_crn20_f4f6f8
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_top_crn20_f6eee3
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_top_crn20_d6eed3
                else -> com.quadetor.read.R.drawable.shape_top_crn20_242424
            }
        }

    /**
     * Color form of readerSelectBackground. Light themes use ids from the read module and the dark
     * branch uses the base module's color_3B3B3B.
     */
    @get:ColorRes
    val readerSelectBackgroundColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.color.color_E7E9EC
                LightType.YELLOW -> com.quadetor.read.R.color.color_EAE3DA
                LightType.GREEN -> com.quadetor.read.R.color.color_CEE4CB
                else -> R.color.color_3B3B3B
            }
        }

    /**
     * Light themes share color_242424; only else differs. attrBookNameColor returns the same ids.
     */
    @get:ColorRes
    val readerBookChapterEndBookNameColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_242424
                LightType.YELLOW -> R.color.color_242424
                LightType.GREEN -> R.color.color_242424
                else -> R.color.color_ADADAD
            }
        }

    /**
     * Light themes share one id and else uses color_ADADAD, so the dark detail text has the same
     * color as the dark book name.
     */
    @get:ColorRes
    val readerBookChapterEndDetailColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_242424_40
                LightType.YELLOW -> R.color.color_242424_40
                LightType.GREEN -> R.color.color_242424_40
                else -> R.color.color_ADADAD
            }
        }

    /**
     * Light themes share color_242424_60 and else uses color_60_ADADAD.
     */
    @get:ColorRes
    val readerBookChapterEndClassifyStateColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_242424_60
                LightType.YELLOW -> R.color.color_242424_60
                LightType.GREEN -> R.color.color_242424_60
                else -> R.color.color_60_ADADAD
            }
        }

    /**
     * Returns the same drawables as readerMoreIcon.
     */
    @get:DrawableRes
    val readerBookChapterEndInRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_settings_more_night
            else com.quadetor.read.R.drawable.read_ic_settings_more_day
        }

    /**
     * The dark branch matches readerDivisionColor's white10; the light branch is a different id,
     * color_242424_10.
     */
    @get:ColorRes
    val readerBookChapterEndLineColor: Int
        get() = if (isDarkModel()) R.color.white10 else R.color.color_242424_10

    /**
     * Polygon arrow with one drawable per theme; the else branch uses the black variant.
     */
    @get:DrawableRes
    val readerBookEndArrow: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_polygon_white
                LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_polygon_orange
                LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_polygon_green
                else -> com.quadetor.read.R.drawable.read_ic_polygon_black
            }
        }

    /**
     * Book-end card background with one drawable per theme.
     */
    @get:DrawableRes
    val readerBookEndBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_bg_white_ffffff_10
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_bg_orange_fff6ea_10
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_green_e8f5e6_10
                else -> com.quadetor.read.R.drawable.shape_bg_black_242424_10
            }
        }

    /**
     * The WHITE branch is the only one not shared with readerSlideTrackColor.
     */
    @get:ColorRes
    val readerChapterSelectedBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.color.color_EBEFF3
                LightType.YELLOW -> com.quadetor.read.R.color.color_EFE1CF
                LightType.GREEN -> com.quadetor.read.R.color.color_C3E0BF
                else -> com.quadetor.read.R.color.color_575757
            }
        }

    /**
     * The loading placeholder drawables here and in the next three getters switch on isDarkModel
     * alone.
     */
    @get:DrawableRes
    val shimmerThemeRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_bg_loading_night else com.quadetor.read.R.drawable.read_bg_loading_bright
        }

    @get:DrawableRes
    val shimmerThemeBottomLoadingRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_bottom_attr_loading_b else com.quadetor.read.R.drawable.read_ic_bottom_attr_loading_w
        }

    @get:DrawableRes
    val shimmerThemeResStyle1: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_attr_full_loading_single_book_b else com.quadetor.read.R.drawable.read_ic_attr_full_loading_single_book_w
        }

    @get:DrawableRes
    val shimmerThemeResStyle2: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_attr_full_loading_multi_book_b else com.quadetor.read.R.drawable.read_ic_attr_full_loading_multi_book_w
        }

    /**
     * Scroll-bar thumb drawable for the chapter list, night variant for BLACK only.
     */
    @get:DrawableRes
    val scrollThemeRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_chapter_scroll_bar_thumb_night else com.quadetor.read.R.drawable.read_ic_chapter_scroll_bar_thumb
        }

    /**
     * The brightness icons depend only on the theme, not on lightValue.
     */
    @get:DrawableRes
    val lightMinIcon: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_brigthness_min_night else com.quadetor.read.R.drawable.read_ic_brigthness_min_day
        }

    @get:DrawableRes
    val lightMaxIcon: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_brigthness_max_night else com.quadetor.read.R.drawable.read_ic_brigthness_max_day
        }

    /**
     * Selected-typeface background, one shape per theme.
     */
    @get:DrawableRes
    val typefaceSelectedBackground: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_typeface_selected_white
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_typeface_selected_yellow
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_typeface_selected_green
                else -> com.quadetor.read.R.drawable.shape_typeface_selected_black
            }
        }

    /**
     * WHITE and else share the base module's color_2EA8ED. attrFeaturedTitleColor and
     * attrStoryBetweenContentColor return the same four ids.
     */
    @get:ColorRes
    val typefaceSelectedTextColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_2EA8ED
                LightType.YELLOW -> com.quadetor.read.R.color.color_B4874D
                LightType.GREEN -> com.quadetor.read.R.color.color_74A76D
                else -> R.color.color_2EA8ED
            }
        }

    /**
     * The line and size stepper icons below all switch on isDarkModel, with day artwork for every
     * light theme.
     */
    @get:DrawableRes
    val lineMaxIcon: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_line_add_night else com.quadetor.read.R.drawable.read_ic_line_add_day
        }

    @get:DrawableRes
    val lineMinIcon: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_line_minus_night else com.quadetor.read.R.drawable.read_ic_line_minus_day
        }

    /**
     * The size icons come from the read module, with one night and one day drawable each.
     */
    @get:DrawableRes
    val sizeMinIcon: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_size_min_night_s else com.quadetor.read.R.drawable.read_ic_size_min_day_s
        }

    @get:DrawableRes
    val sizeMaxIcon: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_size_max_night_s else com.quadetor.read.R.drawable.read_ic_size_max_day
        }

    /**
     * 目录作者名称字体颜色
     */
    @get:ColorRes
    val readerChapterDialogAuthorNameColor: Int
        get() {
            return if (isDarkModel()) R.color.color_80_ADADAD else R.color.color_666666
        }

    /**
     * 目录小说名称字体颜色
     */
    @get:ColorRes
    val readerChapterDialogBookNameColor: Int
        get() {
            return if (isDarkModel()) R.color.color_ADADAD else R.color.color_242424
        }

    /**
     * 目录标签字体颜色
     */
    @get:ColorRes
    val readerChapterDialogTagColor: Int
        get() {
            // Same pair of ids as readerInformationTagColor.
            return if (isDarkModel()) R.color.color_ADADAD else R.color.color_242424_40
        }

    /**
     * 目录章节阅读状态字体颜色
     */
    @get:ColorRes
    val readerChapterDialogChaptersReadStateColor: Int
        get() {
            return if (isDarkModel()) R.color.color_ADADAD else R.color.color_242424
        }

    /**
     * Vertical divider in the chapter dialog: white20 for dark, color_242424_20 for light.
     */
    @get:ColorRes
    val readerChapterDialogVLineColor: Int
        get() {
            return if (isDarkModel()) R.color.white20 else R.color.color_242424_20
        }

    /**
     * exitStrongRecommendTitleColor and exitOrdinaryRecommendTitleColor use the same dark id,
     * color_E2E5E6.
     */
    @get:ColorRes
    val exitBookTitleColor: Int
        get() {
            return if (isDarkModel()) R.color.color_E2E5E6 else R.color.color_242424
        }

    /**
     * Same pair as readerChapterDialogAuthorNameColor, except that the dark branch here is the
     * full color_ADADAD.
     */
    @get:ColorRes
    val exitBookDescription: Int
        get() {
            return if (isDarkModel()) R.color.color_ADADAD else R.color.color_666666
        }

    /**
     * Each of the four attribution corner getters maps WHITE, YELLOW, GREEN and else to four
     * distinct drawables.
     */
    @get:DrawableRes
    val attrTopStartRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_w_attribution_top_left
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_y_attribution_top_left
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_g_attribution_top_left
            else -> com.quadetor.read.R.drawable.read_ic_b_attribution_top_left
        }

    @get:DrawableRes
    val attrBottomEndRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_w_attribution_bottom_right
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_y_attribution_bottom_right
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_g_attribution_bottom_right
            else -> com.quadetor.read.R.drawable.read_ic_b_attribution_bottom_right
        }

    @get:DrawableRes
    val attrBottomStartRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_w_attribution_bottom_left
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_y_attribution_bottom_left
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_g_attribution_bottom_left
            else -> com.quadetor.read.R.drawable.read_ic_b_attribution_bottom_left
        }

    @get:DrawableRes
    val attrTopEndRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_w_attribution_top_right
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_y_attribution_top_right
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_g_attribution_top_right
            else -> com.quadetor.read.R.drawable.read_ic_b_attribution_top_right
        }

    /**
     * Comma decoration with one drawable per theme.
     */
    @get:DrawableRes
    val attrTopStartReadCommaRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_comma_w
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_comma_y
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_comma_g
            else -> com.quadetor.read.R.drawable.read_ic_comma_b
        }

    /**
     * WHITE and else share one ear drawable, so only YELLOW and GREEN differ; attrTopRightEarRes
     * follows the same pattern.
     */
    @get:DrawableRes
    val attrTopLeftEarRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_attr_top_left_ear_white_black
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_attr_top_left_ear_yellow
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_attr_top_left_ear_green
            else -> com.quadetor.read.R.drawable.read_ic_attr_top_left_ear_white_black
        }

    @get:DrawableRes
    val attrTopRightEarRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_attr_top_right_ear_white_black
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_attr_top_right_ear_yellow
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_attr_top_right_ear_green
            else -> com.quadetor.read.R.drawable.read_ic_attr_top_right_ear_white_black
        }

    /**
     * One drawable per theme, taken from the read module.
     */
    @get:DrawableRes
    val attrTopFaceBookRes: Int
        get() = when (themeColor) {
            LightType.WHITE -> com.quadetor.read.R.drawable.read_ic_w_attribution_facebook
            LightType.YELLOW -> com.quadetor.read.R.drawable.read_ic_y_attribution_facebook
            LightType.GREEN -> com.quadetor.read.R.drawable.read_ic_g_attribution_facebook
            else -> com.quadetor.read.R.drawable.read_ic_b_attribution_facebook
        }

    /**
     * Same drawables as readBookEndPeople.
     */
    @get:DrawableRes
    val attrPeopleRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.read.R.drawable.read_ic_people_day_night
            else com.quadetor.read.R.drawable.read_ic_people_day
        }

    /**
     * Despite the Color suffix, this getter returns a drawable id (annotated DrawableRes), so
     * callers must apply it as a background drawable and not as a color.
     */
    @get:DrawableRes
    val attrBottomParentBgColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_bg_ffffff_f4f6f8_20
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_bg_fff6ea_f6eee3_20
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_bg_e2f6e0_d6eed3_20
                else -> com.quadetor.read.R.drawable.shape_bg_3b3b3b_242424_20
            }
        }

    /**
     * Also a drawable id despite the name, with one shape per theme.
     */
    @get:DrawableRes
    val attrBottomContentBgColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.read.R.drawable.shape_bg_attribution_e8f2f9_10
                LightType.YELLOW -> com.quadetor.read.R.drawable.shape_bg_attribution_fbecd6_10
                LightType.GREEN -> com.quadetor.read.R.drawable.shape_bg_attribution_d1edce_10
                else -> com.quadetor.read.R.drawable.shape_bg_attribution_515151_10
            }
        }

    @get:ColorRes
    val attrBookNameColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_242424
                LightType.YELLOW -> R.color.color_242424
                LightType.GREEN -> R.color.color_242424
                else -> R.color.color_ADADAD
            }
        }

    /**
     * The same four ids as readerBackground.
     */
    @get:ColorRes
    val attrRootBgColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_F4F6F8
                LightType.YELLOW -> com.quadetor.read.R.color.color_F6EEE3
                LightType.GREEN -> com.quadetor.read.R.color.color_D6EED3
                else -> R.color.color_242424
            }
        }

    @get:ColorRes
    val attrFeaturedTitleColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_2EA8ED
                LightType.YELLOW -> com.quadetor.read.R.color.color_B4874D
                LightType.GREEN -> com.quadetor.read.R.color.color_74A76D
                else -> R.color.color_2EA8ED
            }
        }

    @get:ColorRes
    val attrStoryBetweenContentColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_2EA8ED
                LightType.YELLOW -> com.quadetor.read.R.color.color_B4874D
                LightType.GREEN -> com.quadetor.read.R.color.color_74A76D
                else -> R.color.color_2EA8ED
            }
        }

    /**
     * The dark branch uses the read module's color_ADADAD_60; the light themes share the base
     * module's color_242424_60.
     */
    @get:ColorRes
    val attrStoryBetweenColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_242424_60
                LightType.YELLOW -> R.color.color_242424_60
                LightType.GREEN -> R.color.color_242424_60
                else -> com.quadetor.read.R.color.color_ADADAD_60
            }
        }

    /**
     * Each light theme gets its own color. The WHITE branch uses the base module's color_005281,
     * and else uses the read module's color_ADADAD rather than the base one used elsewhere.
     */
    @get:ColorRes
    val attrDescriptionTextColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> R.color.color_005281
                LightType.YELLOW -> com.quadetor.read.R.color.color_B4874D
                LightType.GREEN -> com.quadetor.read.R.color.color_74A76D
                else -> com.quadetor.read.R.color.color_ADADAD
            }
        }

    /**
     * The light branch is the base module's white and the dark branch color_5B5B5B.
     */
    @get:ColorRes
    val exitReadNowColor: Int
        get() {
            return if (isDarkModel()) R.color.color_5B5B5B else R.color.white
        }

    /**
     * Recommended-read icon from the business module, with the black variant for BLACK only.
     */
    @get:DrawableRes
    val exitReadNowInRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_exit_dialog_recommended_read_black
            else  com.quadetor.business.R.drawable.ic_exit_dialog_recommended_read
        }

    /**
     * Returns a drawable id. All light themes share shape_bg_strong_nodark_crn10 and only else
     * differs.
     */
    @get:DrawableRes
    val exitReadNowStrongBgColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.business.R.drawable.shape_bg_strong_nodark_crn10
                LightType.YELLOW -> com.quadetor.business.R.drawable.shape_bg_strong_nodark_crn10
                LightType.GREEN -> com.quadetor.business.R.drawable.shape_bg_strong_nodark_crn10
                else -> com.quadetor.business.R.drawable.shape_bg_strong_dark_crn10
            }
        }

    /**
     * The light themes share one drawable, and the dark branch is the same
     * shape_bg_3d3d3d_5f5f5f_16 that exitReadNowOrdinaryDialogBgColor uses.
     */
    @get:DrawableRes
    val exitReadNowStrongDialogBgColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.business.R.drawable.shape_bg_fffbf0_ffffff_16
                LightType.YELLOW -> com.quadetor.business.R.drawable.shape_bg_fffbf0_ffffff_16
                LightType.GREEN -> com.quadetor.business.R.drawable.shape_bg_fffbf0_ffffff_16
                else -> com.quadetor.business.R.drawable.shape_bg_3d3d3d_5f5f5f_16
            }
        }
    /**
     * Drawable id again; the light themes share shape_bg_nodark_crn10.
     */
    @get:DrawableRes
    val exitReadNowOrdinaryBgColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.business.R.drawable.shape_bg_nodark_crn10
                LightType.YELLOW -> com.quadetor.business.R.drawable.shape_bg_nodark_crn10
                LightType.GREEN -> com.quadetor.business.R.drawable.shape_bg_nodark_crn10
                else -> com.quadetor.business.R.drawable.shape_bg_dark_crn10
            }
        }

    /**
     * Only the light id differs from exitReadNowStrongDialogBgColor; the dark one is shared.
     */
    @get:DrawableRes
    val exitReadNowOrdinaryDialogBgColor: Int
        get() {
            return when (themeColor) {
                LightType.WHITE -> com.quadetor.business.R.drawable.shape_bg_d8ecf9_ffffff_16
                LightType.YELLOW -> com.quadetor.business.R.drawable.shape_bg_d8ecf9_ffffff_16
                LightType.GREEN -> com.quadetor.business.R.drawable.shape_bg_d8ecf9_ffffff_16
                else -> com.quadetor.business.R.drawable.shape_bg_3d3d3d_5f5f5f_16
            }
        }

    /**
     * The light title is color_674A00 here, while exitOrdinaryRecommendTitleColor uses
     * color_0F547B.
     */
    @get:ColorRes
    val exitStrongRecommendTitleColor: Int
        get() {
           return if (isDarkModel()) R.color.color_E2E5E6 else R.color.color_674A00
        }

    /**
     * The same pair of ids as exitOrdinaryRecommendSubTitleColor.
     */
    @get:ColorRes
    val exitStrongRecommendSubTitleColor: Int
        get() {
           return if (isDarkModel()) R.color.color_ADADAD else R.color.color_242424_50
        }

    /**
     * Top background of the strong recommendation, with day and night drawables from the business
     * module.
     */
    @get:DrawableRes
    val exitStrongRecommendTopBgRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.bg_exit_special_night else com.quadetor.business.R.drawable.bg_exit_special_day
        }

    /**
     * Ordinary counterpart of exitStrongRecommendTopBgRes.
     */
    @get:DrawableRes
    val exitOrdinaryRecommendTopBgRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.bg_exit_default_night else com.quadetor.business.R.drawable.bg_exit_default_day
        }

    @get:ColorRes
    val exitOrdinaryRecommendTitleColor: Int
        get() {
            return if (isDarkModel()) R.color.color_E2E5E6 else R.color.color_0F547B
        }

    @get:ColorRes
    val exitOrdinaryRecommendSubTitleColor: Int
        get() {
            return if (isDarkModel()) R.color.color_ADADAD else R.color.color_242424_50
        }

    /**
     * The ordinary decoration numbers map to corners as top-start 1, bottom-start 2, top-end 3 and
     * bottom-end 4, with dark and light drawables for each.
     */
    @get:DrawableRes
    val exitOrdinaryDecorationTopStartRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_dark_decoration_1
            else com.quadetor.business.R.drawable.ic_rm_decoration_1
        }

    @get:DrawableRes
    val exitOrdinaryDecorationTopEndRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_dark_decoration_3
            else com.quadetor.business.R.drawable.ic_rm_decoration_3
        }

    @get:DrawableRes
    val exitOrdinaryDecorationBottomStartRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_dark_decoration_2
            else com.quadetor.business.R.drawable.ic_rm_decoration_2
        }

    @get:DrawableRes
    val exitOrdinaryDecorationBottomEndRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_dark_decoration_4
            else com.quadetor.business.R.drawable.ic_rm_decoration_4
        }

    /**
     * Light color_81B8D7 and dark color_7E7E7E, both from the base module.
     */
    @get:ColorRes
    val exitOrdinaryLineColor: Int
        get() {
            return if (isDarkModel()) R.color.color_7E7E7E else R.color.color_81B8D7
        }

    /**
     * Both branches return color_EACA8A, so the strong line color does not change with the theme.
     */
    @get:ColorRes
    val exitStrongLineColor: Int
        get() {
            return if (isDarkModel()) R.color.color_EACA8A else R.color.color_EACA8A
        }

    /**
     * Both branches return the same drawable. The strong decorations use one set for every theme,
     * with the same 1–4 corner numbering as the ordinary ones.
     */
    @get:DrawableRes
    val exitStrongDecorationBottomStartRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_strong_decoration_2
            else com.quadetor.business.R.drawable.ic_strong_decoration_2
        }

    @get:DrawableRes
    val exitStrongDecorationBottomEndRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_strong_decoration_4
            else com.quadetor.business.R.drawable.ic_strong_decoration_4
        }

    /**
     * Top-start is number 1 in that numbering; like the others, this getter gives the same id in
     * both branches.
     */
    @get:DrawableRes
    val exitStrongDecorationTopStartRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_strong_decoration_1
            else com.quadetor.business.R.drawable.ic_strong_decoration_1
        }

    @get:DrawableRes
    val exitStrongDecorationTopEndRes: Int
        get() {
            return if (isDarkModel()) com.quadetor.business.R.drawable.ic_strong_decoration_3
            else com.quadetor.business.R.drawable.ic_strong_decoration_3
        }

    /**
     * The companion is empty; declaring it makes ReaderSettingRecords.Companion exist as a type
     * that can be referenced and given extension members.
     */
    companion object
}
