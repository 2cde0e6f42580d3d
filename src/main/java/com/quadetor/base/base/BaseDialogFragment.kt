/*
 * Builds a DialogFragment whose window is sized from its view binding. onCreateDialog reads window
 * settings from the subclass's WindowParam annotation or from WindowParams defaults, creates the
 * Dialog with an optional named style, inflates the binding and measures its root against the app
 * screen via measureWidth and measureHeight. It then sets the window size, gravity, transparent
 * background, animation and dim before calling initView. The dialog is built once per instance and
 * reused afterwards. onStart applies an optional vertical offset, requestDialogLayout re-measures
 * after content changes, and the show overloads add the fragment through a transaction.
 */
package com.quadetor.base.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.tool.window.WindowUtils

/**
 * 描      述：baseapp-直接绑定的对话框, 通过泛型(viewbinding传值)
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Assigned in onCreateDialog before initView runs, so subclasses can use it from initView on.
     */
    lateinit var binding: VB
    private lateinit var mDialog: Dialog
    private var lifecycleOwner: LifecycleOwner? = null
    private var layoutParams: ViewGroup.LayoutParams? = null

    /**
     * Read on the first measure and then kept, so later measures use the same screen width.
     */
    private val widthLazy = lazy {
        ScreenUtils.getAppScreenWidth()
    }

    /**
     * The height limit is the app screen height plus the navigation bar height.
     */
    private val heightLazy = lazy {
        BarUtils.getNavBarHeight() + ScreenUtils.getAppScreenHeight()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Set after the first build; later onCreateDialog calls return mDialog without inflating again
     * or calling initView again.
     */
    private var dialogCreated = false

    /**
     * Override to return a nonzero offset, which onStart passes with the window to
     * WindowUtils.moveY.
     */
    open fun windowOffsetY(): Int {
        return 0
    }

    /**
     * Dismisses only while the dialog is showing, allowing state loss so it can run after the host
     * saved its state; otherwise it does nothing.
     */
    override fun dismiss() {
        val dialog = this.dialog
        if (dialog?.isShowing == true) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LifecycleOwner) {
            lifecycleOwner = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val clazz = javaClass
        val windowParam = clazz.getAnnotation(WindowParam::class.java)

        val params = if (windowParam != null) {
            WindowParams(
                gravity = windowParam.gravity,
                styleName = windowParam.styleName,
                outSideCanceled = windowParam.outSideCanceled,
                animRes = windowParam.animRes,
                canceled = windowParam.canceled,
                dimAmount = windowParam.dimAmount
            )
        } else {
            WindowParams()
        }

        if (dialogCreated) {
            return mDialog
        }
        // styleName and animRes are looked up by name as style resources of the app package; an
        // empty name keeps the default dialog theme or sets no animation.
        this.mDialog = if (params.styleName.isNotEmpty()) {
            val style = resources.getIdentifier(
                params.styleName, "style", this.context?.packageName
            )
            Dialog(requireContext(), style)
        } else Dialog(requireContext())
        val gravity = params.gravity
        val outSideCanceled = params.outSideCanceled
        val canceled = params.canceled
        val dimAmount = params.dimAmount
        val animRes = if (params.animRes.isNotEmpty()) {
            resources.getIdentifier(
                params.animRes, "style", this.context?.packageName
            )
        } else 0
        // The throwaway FrameLayout is only the container passed to getBinding; the root's layout
        // params then set the measure specs, and a root with null params makes measuring throw.
        val temp = FrameLayout(requireContext())
        binding = getBinding(layoutInflater, temp)
        val root = binding.root
        layoutParams = root.layoutParams
        root.measure(measureWidth(), measureHeight())
        val width = root.measuredWidth
        val height = root.measuredHeight
        mDialog.setContentView(root)
        mDialog.setCanceledOnTouchOutside(outSideCanceled)
        // Back-key cancel is set on the fragment, outside-touch cancel on the dialog.
        isCancelable = canceled
        mDialog.window?.apply {
            setStatusBarColor(Color.TRANSPARENT)
            setLayout(width, height)
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setGravity(gravity)
            if (animRes != 0) {
                setWindowAnimations(animRes)
            }
            // -1 leaves the window's default dim amount.
            if (dimAmount != -1f) {
                setDimAmount(dimAmount)
            }
        }
        dialogCreated = true
        initView(savedInstanceState)
        return mDialog
    }

    /**
     * Turns the root's width into a spec: MATCH_PARENT gives EXACTLY and WRAP_CONTENT gives
     * AT_MOST, both of screen width minus left and right margins; any other width is used exactly,
     * ignoring margins. For example, a width of 1080 with margins of 24 and 24 gives 1032.
     */
    private fun measureWidth(): Int {
        return layoutParams?.let {
            val leftMargin = if (it is ViewGroup.MarginLayoutParams) {
                it.leftMargin
            } else 0

            val rightMargin = if (it is ViewGroup.MarginLayoutParams) {
                it.rightMargin
            } else 0
            when (it.width) {
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    val width =
                        (widthLazy.value - leftMargin - rightMargin).toInt()
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                }
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    val width =
                        (widthLazy.value - leftMargin - rightMargin).toInt()
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                }
                else -> {
                    View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY)
                }
            }
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Same rules as measureWidth, using top and bottom margins against the
     * screen-plus-navigation-bar height; for example, 2000 plus 100 with no margins gives a limit
     * of 2100.
     */
    private fun measureHeight(): Int {
        return layoutParams?.let {
            val topMargin = if (it is ViewGroup.MarginLayoutParams) {
                it.topMargin
            } else 0

            val bottomMargin = if (it is ViewGroup.MarginLayoutParams) {
                it.bottomMargin
            } else 0
            when (it.height) {
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    val height = (heightLazy.value - topMargin - bottomMargin).toInt()
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                }
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    val height =
                        (heightLazy.value - topMargin - bottomMargin).toInt()
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                }
                else -> {
                    View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY)
                }
            }
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Dismisses without a state check when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            if (windowOffsetY() != 0) {
                WindowUtils.moveY(it, windowOffsetY())
            }
        }
    }

    /**
     * Re-measures the root with the same specs and resizes the window to match, for use after
     * content size changes; any error, such as binding not yet set, is printed and swallowed.
     */
    internal fun requestDialogLayout() {
        try {
            val root = binding.root as ViewGroup?
            if (root != null) {
                root.measure(measureWidth(), measureHeight())
                mDialog.window?.setLayout(root.measuredWidth, root.measuredHeight)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the fragment only if it is not already added, committing while allowing state loss;
     * exceptions are printed, not thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!this.isAdded) {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
                transaction.show(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the top activity's support fragment manager with the class's simple name as tag; does
     * nothing if that activity is not a FragmentActivity.
     */
    open fun show() {
        val activity = ActivityUtils.getTopActivity()
        if (activity is FragmentActivity) {
            show(activity.supportFragmentManager, this::class.simpleName.toString())
        }
    }

}
