/*
 * Hosts a full-screen reading page that needs a ReadingDetailEngine passed as an intent extra. The
 * companion launcher stores the engine under READING_DETAIL_DATA and starts the activity. initView
 * reads the engine back, switches the window to full screen and keeps it, and throws when the
 * extra is absent.
 */
package com.quadetor.read.components.read

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.read.databinding.ActivityReaderDetailBinding
import com.quadetor.read.viewmodel.read.ReadingDetailEngine
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReaderDetailActivity : Hilt_ReaderDetailActivity<ActivityReaderDetailBinding>() {
    private var mReadingOriginal: ReadingDetailEngine? = null

    /**
     * The elvis branch runs only when getIntentParcelable returns null. Because run ends in an
     * assignment, it yields Unit, which is never null.
     */
    override fun initView() = intent.getIntentParcelable(READING_DETAIL_DATA, ReadingDetailEngine::class.java)?.run {
        //全屏显示
        window.fullScreen()
        mReadingOriginal = this
    } ?: throw RuntimeException("Please use launchReaderDetailActivity method to jump to the reading page!!")

    override fun getBinding(inflater: LayoutInflater): ActivityReaderDetailBinding = ActivityReaderDetailBinding.inflate(inflater)

    override fun initData() {
    }

    companion object {
        private const val READING_DETAIL_DATA = "READING_DETAIL_DATA"

        /**
         * 展示此页面的唯一方式
         */
        @JvmStatic
        fun launchReaderDetailActivity(context: Context, engine: ReadingDetailEngine) {
            val intent = Intent(context, ReaderDetailActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(READING_DETAIL_DATA, engine)
            context.startActivity(intent)
        }
    }
}
