/*
 * Provides a function object that runs one of three callbacks chosen by b, with c, e and f as
 * captured values whose types depend on that choice. With b 0 it deletes rows from the database it
 * receives and returns delete's row count. With b 1 it finishes or forwards a gift task for an
 * adapter row. Any other b opens an image preview and records the click.
 */
package androidx.room.support

import android.widget.TextView
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.adapter.gift.GiftsTaskListAdapter
import com.quadetor.business.component.adapter.gift.IntentGiftsEntity
import com.quadetor.business.component.adapter.gift.isAppLuckGift
import com.quadetor.business.component.adapter.gift.isEmail
import com.quadetor.business.component.ui.PreviewPictureActivity
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.track.events.chapterPicClick

class d(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (b) {
            0 -> {
                val database = input as SupportSQLiteDatabase

                database.delete(
                    c as String,
                    e as String?,
                    f as Array<Any?>?,
                )
            }
            1 -> {
                val entity = input as IntentGiftsEntity

                val holder = c as GiftsTaskListAdapter.ViewHolder
                val taskDataPosition = holder.layoutPosition
                // The absolute position adds the outer offset to the holder's layout position. For
                // example, offset 3 and layout position 2 give 5, which both the finish update and
                // the listener call use.
                val position = holder.outer.offset + taskDataPosition

                val bean = e as TaskRewardBean
                val isEmailTask = bean.target.isEmail()
                val adapter = f as GiftsTaskListAdapter

                // open email task
                if (isEmailTask) {
                    adapter.updateTaskFinish(position)
                }
                // open app luck task
                else if (bean.target.isAppLuckGift()) {
                    adapter.updateTaskFinish(position)
                    // 设置幸运礼物位置
                    adapter.appLuckPosition = position

                    // For an app-luck task, a refresh-only entity stops after marking the task
                    // finished and storing its position, so the jump below is skipped; email tasks
                    // always go on to it.
                    if (entity.refreshOnly) return Unit
                }

                adapter.listener?.onJumpTaskAd(
                    bean,
                    position,
                    entity.adRewards,
                    entity.taskType,
                )

                Unit
            }
            else -> {
                val imageUrl = input as String

                // The TextView serves only as the source of the context used to launch the
                // preview.
                PreviewPictureActivity.launchPreviewPicture(
                    (c as TextView).context,
                    imageUrl,
                )

                chapterPicClick(
                    e as BookDetail,
                    f as BookChapter,
                    imageUrl,
                )
                Unit
            }
        }
    }
}
