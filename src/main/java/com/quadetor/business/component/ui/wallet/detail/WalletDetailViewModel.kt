/*
 * Pages through four wallet transaction lists (coins and bonus, each split into income and
 * consumption) for a detail screen, running each request on launch2Io and publishing the outcome
 * through LiveData. Each request*Data call resets its list's page to 1, stores the total the
 * server reports and posts the first page. The matching load*More call then compares pages already
 * loaded against that total before fetching the next page. Coins and bonus lists post to the same
 * income and consume LiveData objects.
 */
package com.quadetor.business.component.ui.wallet.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.wallet.WallConsumeListResult
import com.quadetor.business.keepdata.wallet.WallIncomeListResult
import com.quadetor.business.network.request.requestBonusConsume
import com.quadetor.business.network.request.requestBonusIncome
import com.quadetor.business.network.request.requestCoinsConsume
import com.quadetor.business.network.request.requestCoinsIncome

class WalletDetailViewModel : ViewModel() {

    /**
     * Totals stay 0 until a first-page load succeeds; while 0, the matching load*More check
     * page*10 >= 0 holds, so it only reports that no more data exists.
     */
    var coinsIncomeTotal: Long = 0L
    var coinsConsumeTotal: Long = 0L
    var bonusIncomeTotal: Long = 0L
    var bonusConsumeTotal: Long = 0L
    val mWalletIncomeData = MutableLiveData<WallIncomeListResult>()
    val mWalletConsumeData = MutableLiveData<WallConsumeListResult>()
    /**
     * One page size shared by all four lists and by the end-of-list checks.
     */
    private val pageSize = 10

    //Coins收入列表页码
    private var coinsIncomePage = 1

    /**
     * Posted true only when a first-page request returns null; load-more failures go to the
     * load-more flags instead.
     */
    val mWalletFailedData = MutableLiveData<Boolean>()

    //Coins消费列表页码
    private var coinsConsumePage = 1

    /**
     * True means the consume list has no further pages; false is posted both after a first page
     * that leaves more rows and after a failed load-more request.
     */
    val mLoadMoreConsume = MutableLiveData<Boolean>()
    val mWalletConsumeDataMore = MutableLiveData<WallConsumeListResult>()

    //Bonus收入列表页码
    private var bonusIncomePage = 1

    val mLoadMoreIncome = MutableLiveData<Boolean>()
    val mWalletIncomeDataMore = MutableLiveData<WallIncomeListResult>()

    //Bonus消费列表页码
    private var bonusConsumePage = 1

    fun loadBonusConsumeMore() {
        // Example: with page 2 and total 25, 20 < 25, so page 3 is fetched; at page 3, 30 >= 25
        // stops further requests.
        if (bonusConsumePage.toLong() * pageSize >= bonusConsumeTotal) {
            mLoadMoreConsume.postValue(true)
            return
        }

        // The page is advanced before the coroutine starts so the request asks for the next page.
        bonusConsumePage++

        viewModelScope.launch2Io {
            val data = requestBonusConsume(pageNum = bonusConsumePage, pageSize = pageSize)
            if (data != null) {
                mWalletConsumeDataMore.postValue(data)
            } else {
                // The page is rolled back on failure so the next load-more retries the same page
                // instead of skipping it.
                bonusConsumePage--
                mLoadMoreConsume.postValue(false)
            }
        }
    }


    fun loadBonusIncomeMore() {
        if (bonusIncomePage.toLong() * pageSize >= bonusIncomeTotal) {
            mLoadMoreIncome.postValue(true)
            return
        }

        bonusIncomePage++

        viewModelScope.launch2Io {
            val data = requestBonusIncome(pageNum = bonusIncomePage, pageSize = pageSize)
            if (data != null) {
                mWalletIncomeDataMore.postValue(data)
            } else {
                bonusIncomePage--
                mLoadMoreIncome.postValue(false)
            }
        }
    }

    fun loadCoinsConsumeMore() {
        if (coinsConsumePage.toLong() * pageSize >= coinsConsumeTotal) {
            mLoadMoreConsume.postValue(true)
            return
        }

        coinsConsumePage++

        viewModelScope.launch2Io {
            val data = requestCoinsConsume(pageNum = coinsConsumePage, pageSize = pageSize)
            if (data != null) {
                mWalletConsumeDataMore.postValue(data)
            } else {
                coinsConsumePage--
                mLoadMoreConsume.postValue(false)
            }
        }
    }

    fun loadCoinsIncomeMore() {
        if (coinsIncomePage.toLong() * pageSize >= coinsIncomeTotal) {
            mLoadMoreIncome.postValue(true)
            return
        }

        coinsIncomePage++

        viewModelScope.launch2Io {
            val data = requestCoinsIncome(pageNum = coinsIncomePage, pageSize = pageSize)
            if (data != null) {
                mWalletIncomeDataMore.postValue(data)
            } else {
                coinsIncomePage--
                mLoadMoreIncome.postValue(false)
            }
        }
    }

    /**
     * 获取bonus消费列表
     */
    fun requestBonusConsumeData() {
        viewModelScope.launch2Io {
            // The page is reset inside the coroutine, so it changes only once this request is
            // already running.
            bonusConsumePage = 1
            val data = requestBonusConsume(pageNum = bonusConsumePage, pageSize = pageSize)
            if (data != null) {
                // The stored total is what the next loadBonusConsumeMore compares against.
                bonusConsumeTotal = data.total
                mWalletConsumeData.postValue(data)
                //true表示已无更多数据
                mLoadMoreConsume.postValue(data.total <= pageSize)
            } else {
                // The earlier total and page are kept on failure, so load-more keeps working from
                // the previous state.
                mWalletFailedData.postValue(true)
            }

        }
    }

    fun requestBonusIncomeData() {
        viewModelScope.launch2Io {
            bonusIncomePage = 1

            val data = requestBonusIncome(pageNum = bonusIncomePage, pageSize = pageSize)
            if (data != null) {
                bonusIncomeTotal = data.total
                mWalletIncomeData.postValue(data)
                // Example: a total of 10 posts true (no more), and a total of 11 posts false,
                // leaving one more page to load.
                mLoadMoreIncome.postValue(data.total <= pageSize)
            } else {
                mWalletFailedData.postValue(true)
            }
        }
    }

    fun requestCoinsConsumeData() {
        viewModelScope.launch2Io {
            coinsConsumePage = 1

            val data = requestCoinsConsume(pageNum = coinsConsumePage, pageSize = pageSize)
            if (data != null) {
                coinsConsumeTotal = data.total
                mWalletConsumeData.postValue(data)
                mLoadMoreConsume.postValue(data.total <= pageSize)
            } else {
                mWalletFailedData.postValue(true)
            }

        }
    }

    fun requestCoinsIncomeData() {
        viewModelScope.launch2Io {
            coinsIncomePage = 1

            val data = requestCoinsIncome(pageNum = coinsIncomePage, pageSize = pageSize)
            if (data != null) {
                coinsIncomeTotal = data.total
                mWalletIncomeData.postValue(data)
                mLoadMoreIncome.postValue(data.total <= pageSize)
            } else {
                mWalletFailedData.postValue(true)
            }
        }
    }

}
