/*
 * Parses a search reply into a product list off the main thread, then merges it into
 * MoneyRightFragment's paged list on the main thread. The fragment's pageIndex decides whether the
 * result replaces or extends the list, so it works with PullRefreshListener, which sets or raises
 * pageIndex before each request.
 */
package com.zalmeza.app.home;

import android.os.AsyncTask;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.ProductInfo;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.MessageDialog;

import java.util.List;

class BaomaQueryTask extends AsyncTask {
    final MoneyRightFragment searchFragment;

    BaomaQueryTask(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    /**
     * Only the first string is parsed; no argument or an empty array yields null, which showResult
     * treats as "change nothing".
     */
    protected List query(String... results){
        if (results != null && results.length > 0) {
            return ProductInfo.parseList(results[0]);
        }
        return null;
    }
    protected void showResult(List items){

        if (items != null) {
            // Page 1 replaces the whole list, so a pull-down refresh drops earlier pages.
            if (searchFragment.pageIndex == 1) {
                searchFragment.items = items;
            } else {
                if (items.size() == 0) {
                    // An empty later page undoes the increment made by PullRefreshListener; for
                    // example pageIndex 3 returning nothing goes back to 2, so the next pull-up
                    // asks for page 3 again.
                    searchFragment.pageIndex--;
                    ToastUtils.show(searchFragment.context, searchFragment.getString(R.string.not_more));
                } else {
                    searchFragment.items.addAll(items);
                }
            }
            // This checks the merged list, so the fixed message dialog appears only when there are
            // no items at all. Otherwise the keyword is saved under "MoneyRightFragment"/"baoma".
            if (searchFragment.items.size() == 0) {
                MessageDialog.getInstance().showMessage(searchFragment.context, "您输入的宝码不存在，请重新输入");
            } else {
                 searchFragment.prefsHelper.putString("MoneyRightFragment","baoma",searchFragment.keyword);
            }
            searchFragment.adapter.setItems(searchFragment.items);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return query((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((List) o);
    }
}
