/*
 * Shows a titled vertical list of BookDetail items. The static start methods pack a title, tab
 * name, optional sort and rank flags and an optional book list into the launching Intent. initView
 * unpacks them into fields, then either builds the list at once from the passed books or, when
 * none were passed, asks the view model to load a column by classification id. setupRecycler sorts
 * when requested and hands the fields to CommonDiscoverAdapter.
 */
package com.quadetor.business.component.ui;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.quadetor.business.base.BaseBindingActivity;
import com.quadetor.business.component.adapter.CommonDiscoverAdapter;
import com.quadetor.business.component.model.CommonDiscoverViewModel;
import com.quadetor.business.databinding.ActivityCommonDiscoverBinding;
import com.quadetor.business.keepdata.BookDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CommonDiscoverActivity extends BaseBindingActivity<ActivityCommonDiscoverBinding> {

    public boolean sortEnabled = false;
    public boolean rankStyle = false;
    public boolean countDownLimitedFree = false;
    public String title = "";
    public String tabName = "";
    public ArrayList<BookDetail> pageData;
    public static final int DEFAULT_KEY = 0;
    public CommonDiscoverViewModel viewModel;
    public long classificationId;

    /**
     * Puts no SORT extra, so initView reads sortEnabled as false and the books keep their passed
     * order; a null result leaves PAGE_DATA out of the intent.
     */
    public static void start(String title, ArrayList<BookDetail> result, String tabName) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), CommonDiscoverActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TAB_NAME", tabName);
        if (result != null) {
            intent.putParcelableArrayListExtra("PAGE_DATA", result);
        }
        ActivityUtils.startActivity(intent);
    }

    public static void start(String title, ArrayList<BookDetail> result, boolean sort, String tabName) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), CommonDiscoverActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TAB_NAME", tabName);
        intent.putExtra("SORT", sort);
        if (result != null) {
            intent.putParcelableArrayListExtra("PAGE_DATA", result);
        }
        ActivityUtils.startActivity(intent);
    }

    /**
     * Like the four-argument start but also sets RANK_STYLE to true, which initView passes on to
     * the adapter.
     */
    public static void startWithRank(String title, ArrayList<BookDetail> result, boolean sort, String tabName) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), CommonDiscoverActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TAB_NAME", tabName);
        intent.putExtra("SORT", sort);
        intent.putExtra("RANK_STYLE", true);
        if (result != null) {
            intent.putParcelableArrayListExtra("PAGE_DATA", result);
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public final void initView() {
        viewModel = vm(this, CommonDiscoverViewModel.class);
        Intent intent = getIntent();
        // Sets the class loader used to unparcel the extras so the BookDetail objects in PAGE_DATA
        // can be rebuilt; it has to run before getParcelableArrayListExtra reads them.
        intent.setExtrasClassLoader(BookDetail.class.getClassLoader());
        countDownLimitedFree = intent.getBooleanExtra("COUNT_DOWN_LIMITED_FREE", false);
        sortEnabled = intent.getBooleanExtra("SORT", false);
        rankStyle = intent.getBooleanExtra("RANK_STYLE", false);
        tabName = intent.getStringExtra("TAB_NAME");
        title = intent.getStringExtra("TITLE");
        pageData = intent.getParcelableArrayListExtra("PAGE_DATA");
        // DEFAULT_KEY, 0, means no classification; none of the start methods in this class put
        // CLASSIFICATION_ID or COUNT_DOWN_LIMITED_FREE, so their launches read 0 and false.
        classificationId = intent.getLongExtra("CLASSIFICATION_ID", DEFAULT_KEY);
        binding.titleBar.setTitle(title);
        // Kind 0 makes the title bar's back button finish this activity.
        binding.titleBar.getBackBtn().setOnClickListener(new FinishClickListener(this, 0));
        // Each column result replaces pageData with its books and rebuilds the list.
        viewModel.getColumnLivedata().observe(this, new UiEventObserver(this, 3));
        // With books from the intent the list is built at once; otherwise a load is requested only
        // for a nonzero classification id, and with neither the RecyclerView gets no adapter.
        if (pageData != null) {
            setupRecycler();
        } else {
            if (classificationId != DEFAULT_KEY) {
                viewModel.refreshColumnInfo(classificationId);
            }
        }
    }

    /**
     * Expects pageData to be non-null; the sort and the adapter both work on that list itself.
     */
    public final void setupRecycler() {
        // 如果需要排序，则对pageData进行排序
        if (sortEnabled) {
            // Sorts the intent's list in place; Collections.sort is stable, so sort values 3, 1, 1
            // become 1, 1, 3 with the two 1s kept in their passed order.
            Collections.sort(pageData, new SortList());
        }

        // 设置LinearLayoutManager作为RecyclerView的布局管理器
        binding.recommendDetail.setLayoutManager(new LinearLayoutManager(this));

        // 创建CommonDiscoverAdapter对象
        CommonDiscoverAdapter adapter = new CommonDiscoverAdapter(pageData, rankStyle, tabName, title, countDownLimitedFree);

        // 设置CommonDiscoverAdapter作为RecyclerView的适配器
        binding.recommendDetail.setAdapter(adapter);
    }

    public static class SortList implements Comparator<BookDetail> {

        /**
         * Orders books by ascending sort value.
         *
         * @param o1 The first object to be compared.
         * @param o2 The second object to be compared.
         * @return A negative integer, zero, or a positive integer as the first argument is less
         * than, equal to, or greater than the second.
         */
        @Override
        public int compare(BookDetail o1, BookDetail o2) {
            // Uses Integer.compareTo instead of subtraction, so comparing Integer.MIN_VALUE with 1
            // still gives a negative result rather than overflowing into the wrong sign.
            return Integer.valueOf(o1.getSort()).compareTo(o2.getSort());
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public final ActivityCommonDiscoverBinding getBinding(LayoutInflater inflater) {
        return ActivityCommonDiscoverBinding.inflate(inflater);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
