/*
 * Shows the reading page's popup dialogs one at a time from a priority-ordered queue. bindContext
 * must run before sendPriorityTask because context is lateinit; bindContext and
 * checkFirstEnterAttrRead can drop the promote guide first. Each sendPriorityTask call pops the
 * head task, and a dialog's close or same-book callback calls it again, so the queue advances only
 * after the shown dialog is handled. If the weakly held activity is gone, no dialog is shown and
 * the chain stops. For example, from "ContinueReading" leaves only NEW_USER_WEAL, which just
 * resets a flag.
 */
package com.quadetor.business.component.dialog.read.task

import androidx.fragment.app.FragmentActivity
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.readerService
import com.quadetor.business.component.dialog.read.BuyerListListener
import com.quadetor.business.component.dialog.read.BuyerListener
import com.quadetor.business.component.dialog.read.BuyerMultitermBookDialog
import com.quadetor.business.component.dialog.read.BuyerSingleBookDialog
import com.quadetor.business.component.dialog.read.new_buyer.hasEnterAttrBook
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.manager.read.BuyerManager
import com.quadetor.business.manager.read.NewUserWealManager
import com.quadetor.business.network.repo.HomeTaskRepo
import com.quadetor.business.state.hasFirstEnterApp
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * 阅读页弹窗任务协调管理
 */
class ReadDialogTask @Inject constructor(
	private val taskRepo: HomeTaskRepo,
) {

	/**
	 * Reading this before bindContext throws; the weak reference keeps the task from holding the
	 * activity alive.
	 */
	private lateinit var context: WeakReference<FragmentActivity>

	/**
	 * 推广书目弹窗
	 */
	private var singleBookBuilder: BuyerSingleBookDialog.Builder? = null
	/**
	 * Builders are kept as fields so the listener callbacks can dismiss them.
	 */
	private var multitermBookBuilder: BuyerMultitermBookDialog.Builder? = null

	/**
	 * 当前阅读书籍信息
	 */
	private var currentBook: BookDetail? = null

	/**
	 * 任务队列类型
	 */
	enum class ReadTaskType(val priority: Int) {
		/**
		 * Lower priority values run first.
		 */
		READ_PROMOTE_GUIDE(1),
		NEW_USER_WEAL(2);
	}

	/**
	 *  任务队列
	 */
	private val taskQueue = ArrayDeque<ReadTaskType>().apply {
		// Ascending sort puts READ_PROMOTE_GUIDE (1) ahead of NEW_USER_WEAL (2).
		addAll(
			listOf(
				ReadTaskType.READ_PROMOTE_GUIDE,
				ReadTaskType.NEW_USER_WEAL,
			).sortedBy { it.priority }
		)
	}

	/**
	 * 绑定context
	 * 来源为继续阅读或指定 removePromoteGuide 时移除推广引导任务
	 */
	fun bindContext(
		activity: FragmentActivity,
		from: String,
		removePromoteGuide: Boolean = false
	) {
		context = WeakReference(activity)
		when {
			// These two sources match the values this class passes to startReadPage, so a reader
			// opened from a promote dialog skips the guide; removing an absent task does nothing.
			from == "ContinueReading" || from == "ContinueReadingBook" -> taskQueue.remove(ReadTaskType.READ_PROMOTE_GUIDE)
			removePromoteGuide -> taskQueue.remove(ReadTaskType.READ_PROMOTE_GUIDE)
		}
	}

	/**
	 * 绑定阅读书籍
	 */
	fun bindCurrentBooks(book: BookDetail?) {
		currentBook = book
	}

	/**
	 * 首次进入归因阅读时移除推广引导任务
	 */
	fun checkFirstEnterAttrRead(attrRead: Boolean) {
		if (attrRead) {
			taskQueue.remove(ReadTaskType.READ_PROMOTE_GUIDE)
		}
	}

	/**
	 *  开启对应弹窗任务
	 */
	fun sendPriorityTask() {
		logE("条件不满足，执行下一项任务", "阅读页-业务弹窗")
		// Runs in a coroutine so the suspend handlePromoteGuide can be called.
		launchMain {
			if (taskQueue.isNotEmpty()) {
				// Popping the head means each task type runs at most once per instance.
				val type = taskQueue.removeAt(0)
				logE("当前执行项：$type", "阅读页-业务弹窗")
                when (type) {
					ReadTaskType.READ_PROMOTE_GUIDE -> {
                        // All four checks must pass; otherwise the guide is skipped and the next
                        // task runs.
                        if (!hasFirstEnterApp && BuyerManager.checkShowPopularize() && isFirstInstall() && !BuyerManager.showBuyerDialog) {
                            handlePromoteGuide()
                            return@launchMain
                        }
                        sendPriorityTask()
					}
					// This branch does not call sendPriorityTask, so the chain ends here.
					ReadTaskType.NEW_USER_WEAL -> {
						// 设置当前是否处于福利任务区间
						NewUserWealManager.isEnterWelfareProcess = false
					}
					else -> logE("阅读页弹窗任务全部完成", "阅读页-业务弹窗")
				}
			}
		}
	}

	/**
	 *  推广引导弹窗
	 */
	private suspend fun handlePromoteGuide() {
		val checkParams = BuyerManager.checkAttrBook()
		// A bookId of 0 selects the batch recommendation list instead of a single precise book.
		if (checkParams.bookId == 0L) {
			// 批量推广书籍
			val list = taskRepo.requestDefaultAttrRecommends()
			list?.let { list ->
				logE("推广阅读引导弹窗 / 批量推广书籍", "阅读页-业务弹窗")
				// If an attribution book was already entered, the dialog is skipped.
				when (hasEnterAttrBook) {
					true -> sendPriorityTask()
					false -> context.get()?.let {
						multitermBookBuilder = BuyerMultitermBookDialog.Builder(it)
						multitermBookBuilder?.deployBuyerBookList(list)
						multitermBookBuilder?.setListener(object : BuyerListListener {
							override fun onBuyerBookClose() {
								sendPriorityTask()
							}

							override fun onContinueReadingBookItem(bookId: Long) {
								// Same book as the one being read: close and advance; otherwise
								// post a finish event and open the chosen book, leaving the queue
								// where it is.
								if (currentBook?.bookId == bookId) {
									logE("推广阅读引导弹窗 / 批量推广书籍,当前观看书籍与推广书籍一致，直接关闭弹窗", "阅读页-业务弹窗")
									multitermBookBuilder?.dismiss()
									sendPriorityTask()
								} else {
									LiveDataBus.postBoolean("ON_NEW_INTENT_READ_FINISH", true)
									readerService?.startReadPage(bookId, "ContinueReadingBook")
								}
							}
						})
						multitermBookBuilder?.show()
					}
				}
			} ?: run {
				// A null list skips straight to the next task.
				sendPriorityTask()
			}
			return
		}
		// 精准推广书籍
		val book = taskRepo.requestPreciseAttrRecommend(checkParams.bookId)
		book?.let { book ->
			logE("推广阅读引导弹窗 / 精准买量书籍", "阅读页-业务弹窗")
			context.get()?.let {
				singleBookBuilder = BuyerSingleBookDialog.Builder(it)
				singleBookBuilder?.deployBuyerBook(book)
				singleBookBuilder?.setListener(object : BuyerListener {
					override fun onBuyerBookClose() {
						sendPriorityTask()
					}
					override fun onContinueReading() {
						if (currentBook?.bookId == book.bookId) {
							singleBookBuilder?.dismiss()
							sendPriorityTask()
						} else {
							LiveDataBus.postBoolean("ON_NEW_INTENT_READ_FINISH", true)
							readerService?.startReadPage(book.bookId, "ContinueReading")
						}
					}
				})
				singleBookBuilder?.show()
			}
		} ?: run {
			// A null book skips straight to the next task.
			sendPriorityTask()
		}
	}
}
