/*
 * Shows a fixed list of three questions with their answers, and can open with one of them marked
 * as selected. A caller starts it through the companion launcher with a Question, which travels as
 * a serializable intent extra. initView reads that extra into selectedQuestion and initData builds
 * the adapter rows from it. The mark only appears if initView has stored the question before
 * initData runs.
 */
package com.quadetor.business.component.ui.me.qa

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.business.R
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivityQaActivityBinding
import com.quadetor.business.tools.appString
import kotlin.jvm.JvmStatic

class QAActivity : BaseBindingActivity<ActivityQaActivityBinding>() {

    companion object {
        @JvmStatic
        fun launchQAActivity(question: Question) {
            // Starts from whatever activity is on top, so the caller does not need a Context of
            // its own.
            val topActivity: Context = ActivityUtils.getTopActivity()
            Intent(topActivity, QAActivity::class.java).apply {
                putExtra("QUESTION", question)
            }.also { topActivity.startActivity(it) }
        }
    }

    private var selectedQuestion: Question? = null

    /**
     * Declaration order matters because each constant's ordinal is matched to a row index in
     * initData; for example, Q2 has ordinal 1 and marks the second row.
     */
    enum class Question(val explain: String) {
        Q1(appString(R.string.q1)),
        Q2(appString(R.string.q2)),
        Q3(appString(R.string.q3)),
    }

    private val questions = arrayOf(
        appString(R.string.q1),
        appString(R.string.q2),
        appString(R.string.q3),
    )

    /**
     * Answers pair with questions by position, so this array needs at least as many entries as
     * questions.
     */
    private val answers = arrayOf(
        appString(R.string.a1),
        appString(R.string.a2),
        appString(R.string.a3),
    )

    override fun initData() {
        with(binding as ActivityQaActivityBinding) {
            titleBar.backBtn.setOnClickListener { this@QAActivity.finish() }

            qaRv.layoutManager = LinearLayoutManager(this@QAActivity)
            qaRv.adapter = QAAdapter(
                questions.mapIndexed { index, s ->
                    QAInfo(s, answers[index]).apply {
                        // With no question passed in, every row is built unselected.
                        selectedQuestion?.let {
                            if (it.ordinal == index) {
                                selected = true
                            }
                        }
                    }
                },
            )
        }
    }

    override fun initView() {
        // The cast is to a nullable Question, so a missing extra leaves selectedQuestion null
        // rather than throwing.
        selectedQuestion = intent.getSerializableExtra("QUESTION") as Question?
    }

    override fun getBinding(inflater: LayoutInflater): ActivityQaActivityBinding =
        ActivityQaActivityBinding.inflate(inflater)

    override fun needSetFitsSystemWindows() = false
}
