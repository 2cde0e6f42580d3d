/*
 * Switches a FrameLayout between content, empty, error and loading overlays. Overlay layouts come
 * from styled attributes. showState hides the current state's cached view, then shows the target's
 * cached view or builds, caches and adds it. The public show methods first update loadingFlag and
 * errorDark, then post a RefreshStateRunnable with a numeric code, so the switch happens on a
 * later pass of the UI queue. The attachTo callbacks and the night flag are applied only when
 * their overlay is first built, so they need to be set before that.
 */
package com.quadetor.business.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.core.view.children
import com.quadetor.business.R
import com.quadetor.business.tools.appColor
import com.quadetor.business.widget.loading.LoadingView
import java.util.concurrent.atomic.AtomicBoolean

class SmartFrameLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * getResourceId returns this -1 default when an attribute is absent, so -1 means no layout was
     * given and a blank View is used instead.
     */
    companion object {
        const val DEFAULT_LOADING_VIEW_ID = -1
        const val DEFAULT_EMPTY_VIEW_ID = -1
        const val DEFAULT_ERROR_VIEW_ID = -1
        /**
         * This single LayoutParams instance is assigned to every overlay that is built.
         */
        private val MATCH_PARENT_PARAMS = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * True if you want the loading indicator to appear in the night style
     */
    private var night = false
    private var loadingViewId = DEFAULT_LOADING_VIEW_ID

    /** The ID of the empty view  */
    private var emptyViewId = DEFAULT_EMPTY_VIEW_ID

    /** The ID of the error view  */
    private var errorViewId = DEFAULT_ERROR_VIEW_ID

    /** The current state of the layout  */
    private var currentState = 3

    /**
     * Set as soon as a show method is called, before the posted switch runs, and read by
     * isLoading.
     */
    private val loadingFlag = AtomicBoolean(false)

    /**
     * Views created so far, keyed by state
     */
    private val viewCache = SparseArrayCompat<View>(4)

    var loadingView: View? = null
        private set

    private var errorViewCallback: ((View) -> Unit)? = null
    /**
     * This is stored by attachToErrorClickView, but this class never invokes it. It is exposed as
     * a plain field for other classes.
     */
    @JvmField var errorClickCallback: (() -> Unit)? = null
    @JvmField var errorOutsideClickCallback: (() -> Unit)? = null
    private var emptyViewCallback: ((View) -> Unit)? = null
    private var loadingViewCallback: ((View) -> Unit)? = null

    /**
     * emptyView and errorView are assigned only when states 0 and 1 are first built. Reading them
     * earlier, as moveLayoutToTop does, throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyView: View
    private lateinit var errorView: View
    private lateinit var emptyText: String
    private lateinit var emptyTextId: String

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.SmartFrameLayout)
        loadingViewId = attributes.getResourceId(
            R.styleable.SmartFrameLayout_loading_view,
            loadingViewId
        )
        errorViewId = attributes.getResourceId(
            R.styleable.SmartFrameLayout_error_view,
            errorViewId
        )
        emptyViewId = attributes.getResourceId(
            R.styleable.SmartFrameLayout_empty_view,
            emptyViewId
        )
        // emptyText is set only when the attribute exists, which is why later code checks
        // isInitialized.
        attributes.getString(R.styleable.SmartFrameLayout_empty_title)?.let { emptyText = it }
        // Because of string interpolation, a missing attribute gives the literal text "null" here,
        // not a null value.
        emptyTextId = "${attributes.getString(R.styleable.SmartFrameLayout_empty_id)}"

        // The TypedArray is recycled only after every attribute has been read.
        attributes.recycle()
    }

    /**
     * Shows the view for the given state (0 empty, 1 error, 2 loading, 3 content),
     * creating and caching it on first use.
     */
    fun showState(state: Int) {
        var currentView = currentState
        if (currentView == state) {
            return
        }
        // The previous overlay is made INVISIBLE and non-clickable but stays attached, so it can
        // be shown again without being rebuilt.
        val lastView = viewCache.get(currentView)
        lastView?.apply {
            visibility = View.INVISIBLE
            isClickable = false
        }
        currentView = state
        var newView = viewCache[currentView]
        if (newView == null) {
            when (currentView) {
                // empty
                0 -> {
                    newView = if (emptyViewId != DEFAULT_EMPTY_VIEW_ID) {
                        LayoutInflater.from(context).inflate(
                            emptyViewId,
                            null
                        )
                    } else {
                        View(context)
                    }
                    emptyView = newView
                    // The title view is found by R.id.empty_text first, then by the id whose name
                    // is in emptyTextId, looked up at runtime. If neither exists, no title is
                    // applied.
                    newView.findViewById<TextView>(R.id.empty_text).let {
                        if (it != null) {
                            it
                        } else {
                            val id = context.resources.getIdentifier(
                                emptyTextId,
                                "id",
                                context.packageName
                            )
                            newView.findViewById<TextView>(id)
                        }
                    }?.let {
                        if (::emptyText.isInitialized) it.text = emptyText
                    }
                    // This runs only when the empty view is first built, not each time it is shown
                    // again.
                    emptyViewCallback?.invoke(newView!!)
                }

                // error
                1 -> {
                    newView = if (errorViewId != DEFAULT_ERROR_VIEW_ID) {
                        LayoutInflater.from(context).inflate(
                            errorViewId,
                            null
                        )
                    } else {
                        View(context)
                    }
                    errorView = newView
                    errorViewCallback?.invoke(newView)

                    val llRetry = newView.findViewById<View>(R.id.ll_retry)
                    val rank =
                        newView.findViewById<TextView>(R.id.something_went_wrong)

                    // The retry area gets RetryClickListener code 0, and the whole error view gets
                    // code 1.
                    llRetry?.setOnClickListener(RetryClickListener(this, 0))

                    if (rank != null) {
                        // errorDark picks white text for a dark background or the translucent dark
                        // color otherwise. It is read only when the error view is first built.
                        if (errorDark) {
                            rank.setTextColor(appColor(com.quadetor.base.R.color.white))
                        } else {
                            rank.setTextColor(appColor(com.quadetor.base.R.color.color_242424_40))
                        }
                    }

                    newView.setOnClickListener(RetryClickListener(this, 1))
                }

                // loading
                2 -> {
                    newView = if (loadingViewId != DEFAULT_LOADING_VIEW_ID) {
                        LayoutInflater.from(context).inflate(
                            loadingViewId,
                            null
                        )
                    } else {
                        View(context)
                    }
                    loadingView = newView
                    // The loading callback and night are applied only here. A cached loading view
                    // keeps the night value it was built with.
                    newView?.let { view ->
                        loadingViewCallback?.invoke(view)
                        (view as? LoadingView)?.let {
                            it.night = night
                        }
                    }
                }

                // content
                3 -> Unit
            }
            if (newView != null) {
                with(newView!!) {
                    layoutParams = MATCH_PARENT_PARAMS
                    // An elevation of 1 draws the overlay above content children, which have the
                    // default elevation of 0.
                    elevation = 1f
                    viewCache.put(currentView, this)
                    isClickable = true
                    addView(this)
                }
            }
        } else {
            with(newView!!) {
                visibility = View.VISIBLE
                isClickable = true
            }
        }
        // The state is recorded last, after the views have been switched.
        currentState = currentView
    }

    fun attachToEmptyView(attachEmpty: ((View) -> Unit)? = null) {
        emptyViewCallback = attachEmpty
    }

    fun attachToErrorClickView(attachErrorDefaultClick: () -> Unit) {
        errorClickCallback = attachErrorDefaultClick
    }

    fun attachToErrorOutsideClick(attachErrorOutsideClick: () -> Unit) {
        errorOutsideClickCallback = attachErrorOutsideClick
    }

    fun attachToErrorView(attachError: ((View) -> Unit)? = null) {
        errorViewCallback = attachError
    }

    fun attachToLoadingView(attachLoading: ((View) -> Unit)? = null) {
        loadingViewCallback = attachLoading
    }

    private var errorDark = false

    fun isLoading() = loadingFlag.get()

    /**
     * This requires both the empty and error views to have been built, or the lateinit reads
     * throw.
     */
    fun moveLayoutToTop(dp: Float) {
        loadingView?.elevation = dp
        emptyView.elevation = dp
        errorView.elevation = dp
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The last XML child becomes the content view for state 3. With no children, state 3 has
        // no view.
        if (childCount > 0) {
            viewCache.put(
                3,
                children.last()
            )
        }
    }

    fun showContent() {
        errorDark = false
        loadingFlag.set(false)
        // Clearing errorDark before posting means an error view built later gets the
        // light-background text color.
        post(RefreshStateRunnable(this, 4))
    }

    /** Shows Empty view.  */
    fun showEmpty() {
        loadingFlag.set(false)
        post(RefreshStateRunnable(this, 1))
    }

    /** Displays the error view.  */
    fun showError() {
        errorDark = false
        loadingFlag.set(false)
        // A call written showError() with no arguments resolves to this overload, not the one with
        // a default parameter, so it always posts code 0.
        post(RefreshStateRunnable(this, 0))
    }

    /**
     * True if you want the loading indicator to appear in the
     * night style
     */
    fun showLoading(isNight: Boolean = false) {
        loadingFlag.set(true)
        night = isNight
        // night is stored now but read only when showState builds the loading view for the first
        // time.
        post(RefreshStateRunnable(this, 3))
    }

    /**
     * Displays the error view.
     *
     * @param isDarkly Whether the error text is shown in white for a dark background
     */
    fun showError(isDarkly: Boolean = false) {
        errorDark = isDarkly
        loadingFlag.set(false)
        // Only an explicit showError(true) or showError(false) reaches this overload, which posts
        // code 2.
        post(RefreshStateRunnable(this, 2))
    }
}
