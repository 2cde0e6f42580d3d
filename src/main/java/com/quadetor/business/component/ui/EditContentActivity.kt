/*
 * Shows the favorites or the past reads in a paged grid, lets the user toggle books and removes
 * the selected ones. initView reads the edit type from the intent and wires the buttons and the
 * adapter. initData branches on editType, so it relies on initView having set it first; it
 * observes only that type's first-page and load-more LiveData and asks for the first page. The
 * selections live in the adapter's deleteSet, which this activity copies after each tap.
 * editRemoveListener sends that map to the server, and on success onDeleteSuccess drops the same
 * books locally.
 */
package com.quadetor.business.component.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.adapter.shelf.EditAdapter
import com.quadetor.business.component.dialog.shelf.EditRemoveDialog
import com.quadetor.business.component.model.EditViewModel
import com.quadetor.business.databinding.LayoutEditContentBinding
import com.quadetor.business.enums.ShelfEditType
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.tools.inflateStatusBar

/**
 * Shelf edit screen: the favorites or the past reads as a grid; the user selects books and
 * removes them from the shelf or from the reading history.
 */
class EditContentActivity : BaseBindingActivity<LayoutEditContentBinding>() {

    companion object {
        /**
         * [editType] is a ShelfEditType value ("Favorites" or "Past Reads").
         */
        fun launchEditAct(context: Context, editType: String) {
            val intent = Intent(context, EditContentActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // initView matches this string against the ShelfEditType values, and a missing or
            // unknown string falls back to favorites.
            intent.putExtra("EDIT_TYPE", editType)
            context.startActivity(intent)
        }
    }

    val viewModel by lazy { ViewModelProvider(this)[EditViewModel::class.java] }
    var adapter: EditAdapter? = null
    var editType = ShelfEditType.FAVORITES
    /**
     * Maps each selected book's ID to its list position. The keys are compared with bookId when
     * filtering, and the values give the rows to remove.
     */
    var deleteSet = HashMap<Long, Int>()
    var choiceFollowBookList: List<ChoiceFollowBook>? = null
    /**
     * Every past-read item loaded so far. Load-more pages are appended here, and deleted books are
     * filtered out.
     */
    var readInfo: List<ReadHistoryBean.ReadInfo>? = null
    /**
     * Drives the selected look of the select-all view and is reset to false after a delete.
     */
    var isAllSelected = false

    override fun getBinding(inflater: LayoutInflater): LayoutEditContentBinding =
        LayoutEditContentBinding.inflate(inflater)

    override fun initView() {
        // For example, an extra of "Past Reads" picks that constant, while null or any other
        // string yields FAVORITES.
        editType = ShelfEditType.values().firstOrNull { it.value == intent.getStringExtra("EDIT_TYPE") }
            ?: ShelfEditType.FAVORITES
        binding.titleBar.setTitle(editType.value)
        // Each view gets its own EditContentClickListener, and the second argument tells them
        // apart.
        binding.titleBar.backBtn.setOnClickListener(EditContentClickListener(this, 0))
        binding.btnRemove.setOnClickListener(EditContentClickListener(this, 1))
        binding.tvSelectAll.setOnClickListener(EditContentClickListener(this, 2))
        // Pull-to-refresh is off; the layout serves only for loading further pages.
        binding.rlRefresh.setEnableRefresh(false)
        binding.rlRefresh.setOnLoadMoreListener(LoadMoreListener(this, 0))
        adapter = EditAdapter(this).apply {
            // A tap toggles the book; the adapter keeps deleteSet in step when it rebinds.
            setOnItemClickListener(object : com.quadetor.base.app.BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    // The item is a favorite or a past read depending on editType, and any other
                    // type is left untouched.
                    when (val item = getItem(position)) {
                        is ChoiceFollowBook -> item.isSelected = !item.isSelected
                        is ReadHistoryBean.ReadInfo -> item.isSelected = !item.isSelected
                    }
                    notifyItemChanged(position)
                    // The selection state is posted rather than read directly, so it runs after
                    // this click handler and after the work already queued on the view's thread.
                    binding.rvEdit.post { refreshSelectionState() }
                }
            })
        }
        binding.rvEdit.adapter = adapter
    }

    override fun initData() {
        if (editType == ShelfEditType.FAVORITES) {
            // Each observer passes its value to EditContentDataHandler with a code for its stream:
            // 0 for the first page, 1 for load more, 2 for the loadMore state and 3 for the first
            // history page.
            viewModel.userLive.observe(this) { EditContentDataHandler(this, 0).invoke(it) }
            viewModel.userLoadMoreLive.observe(this) { EditContentDataHandler(this, 1).invoke(it) }
            viewModel.requestUserLibrary()
        } else {
            viewModel.mReadHistoryLive.observe(this) { EditContentDataHandler(this, 3).invoke(it) }
            viewModel.mLoadMoreReadHistoryLive.observe(this) {
                binding.rlRefresh.finishLoadMore()
                // orEmpty lets the first appended page start from null. For example, 20 loaded
                // items plus a page of 10 give 30 in both readInfo and the adapter, while a null
                // page only stops the spinner.
                it?.list?.let { list -> readInfo = readInfo.orEmpty() + list; adapter?.addData(list) }
            }
            viewModel.requestReadHistory()
        }
        // This is observed for both edit types.
        viewModel.loadMore.observe(this) { EditContentDataHandler(this, 2).invoke(it) }
    }

    suspend fun loadMoreContent() {
        if (editType == ShelfEditType.FAVORITES) viewModel.loadMoreUserLibrary() else viewModel.loadMoreReadHistory()
    }

    /** Enables remove only while something is selected. */
    fun refreshSelectionState() {
        // The adapter's map is used when there is an adapter, so the remove button and
        // onDeleteSuccess see the same selections.
        deleteSet = adapter?.deleteSet ?: deleteSet
        binding.btnRemove.isEnabled = deleteSet.isNotEmpty()
        binding.tvSelectAll.isSelected = isAllSelected
    }

    /** Hides the remove bar when there is nothing to edit. */
    fun updateEmptyState() {
        // A null adapter counts as empty, which hides the remove bar.
        binding.rlRemove.visibility = if ((adapter?.getCount() ?: 0) == 0) View.GONE else View.VISIBLE
        binding.rlRefresh.finishLoadMore()
    }

    /**
     * The removed books leave the list from the last position to the first, so the earlier
     * positions stay valid while removing; they leave the lists that "Select all" selects from too.
     */
    fun onDeleteSuccess() {
        // For example, selected rows 2, 7 and 4 sort to 7, 4, 2, so removing row 7 leaves rows 4
        // and 2 where they were.
        val positions = deleteSet.values.sortedWith { a, b -> DescendingPositionOrder().invoke(a, b) as Int }
        choiceFollowBookList = choiceFollowBookList?.filter { it.bookId !in deleteSet }
        readInfo = readInfo?.filter { it.bookId !in deleteSet }
        adapter?.let { editAdapter ->
            positions.forEach { if (it < editAdapter.data.size) editAdapter.data.removeAt(it) }
            editAdapter.deleteSet.clear()
            // Several rows may have moved, so the whole data set is redrawn.
            editAdapter.notifyDataSetChanged()
        }
        // deleteSet may be the same map as the adapter's; clearing both covers the case where it
        // is not.
        deleteSet.clear()
        isAllSelected = false
        refreshSelectionState()
        updateEmptyState()
    }
}

/**
 * Confirm in the remove dialog: deletes the selected books on the server, then from the list.
 */
fun editRemoveListener(activity: EditContentActivity) = object : EditRemoveDialog.OnListener {
    override fun onRemove(dialog: BaseDialog?) {
        val listener = object : EditViewModel.OnDeleteListener {
            override fun onDeleteSuccess() {
                // runOnUiThread puts the list changes on the main thread, whichever thread calls
                // back.
                activity.runOnUiThread { activity.onDeleteSuccess() }
            }

            override fun onDeleteFailure() {}
        }
        // Falls back to the activity's own map when there is no adapter.
        val selected = activity.adapter?.deleteSet ?: activity.deleteSet
        if (activity.editType == ShelfEditType.FAVORITES) {
            // Favorites are removed through requestDeleteFollowBook and past reads through
            // deleteBooks, and both report to the same listener.
            activity.viewModel.requestDeleteFollowBook(selected, listener)
        } else {
            activity.viewModel.deleteBooks(selected, listener)
        }
    }
}
