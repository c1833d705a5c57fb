/*
 * Tests MainActivity's money tab: the paged product list with pull-to-refresh, the tab surviving
 * an activity rebuild, and the baoma search that remembers the code it found. moneyTab opens the
 * tab from a freshly launched main screen. registered reaches the list's refresh listener so a
 * test can call it as a pull would, without touch gestures.
 */
package com.zalmeza.app.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.beans.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends AppDriver {

    /**
     * Searches all fragments instead of using an index, since the test does not fix the tab's
     * place in the manager. It fails with an AssertionError if none is a MoneyFragment.
     */
    private static MoneyFragment moneyTab() {
        MainActivity main = launch();
        click(dialog(), R.id.dialog_ok);
        tap(main, R.id.rl_am_dock_money);
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoneyFragment) {
                return (MoneyFragment) fragment;
            }
        }
        throw new AssertionError("no money tab");
    }

    /** The refresh listener the fragment registered on its list, as a pull would reach it. */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<ListView> registered(PullToRefreshListView list) throws Exception {
        // Reads the library's private mOnRefreshListener2 field, so this breaks if the library
        // renames it. It gives null if the fragment registered no two-way listener.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(list);
    }

    @Test
    public void productListPagesOnAndStopsAtTheEnd() throws Exception {
        MoneyLeftFragment list = moneyTab().leftFragment;
        waitFor(() -> list.adapter.getCount() == 10);
        assertEquals("新手专享30天", ((ProductInfo) list.adapter.getItem(0)).getProductName());
        PullToRefreshBase.OnRefreshListener2<ListView> pull = registered(list.listView);

        // The first page holds 10 rows and a pull-up adds 5, making 15. A second pull-up finds
        // nothing more and shows a toast. The count stays 15, and pageIndex is expected to be 2
        // afterwards.
        pull.onPullUpToRefresh(list.listView);
        waitFor(() -> list.adapter.getCount() == 15);
        pull.onPullUpToRefresh(list.listView);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, list.adapter.getCount());
        assertEquals(2, list.pageIndex);

        // A pull-down reloads from the start, replacing the 15 rows with the first 10.
        pull.onPullDownToRefresh(list.listView);
        waitFor(() -> list.adapter.getCount() == 10);
    }

    @Test
    public void moneyTabOutlivesTheMainScreenBeingRebuilt() {
        // Recreating after the money tab is shown rebuilds the tab. Idling the looper runs the
        // rebuild, so an exception there fails the test before the finishing check.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.rl_am_dock_money);
        main.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(false, main.get().isFinishing());
    }

    @Test
    public void searchByBaomaFindsItsProductsAndRemembersTheCode() {
        MoneyFragment money = moneyTab();
        money.tabRight.performClick();
        MoneyRightFragment search = money.rightFragment;
        waitFor(() -> search.overflowLayout.getVisibility() == View.VISIBLE);

        // The unknown code's error dialog is dismissed before the next search.
        search.searchInput.setText("BM0000");
        search.submitButton.performClick();
        assertEquals("您输入的宝码不存在，请重新输入", text(dialog(), R.id.dialog_message));
        click(dialog(), R.id.dialog_ok);

        search.bottomLayout.performClick();
        search.searchInput.setText("BM8888");
        search.submitButton.performClick();
        waitFor(() -> search.adapter.getCount() == 1);
        assertEquals("定向宝码专享", ((ProductInfo) search.adapter.getItem(0)).getProductName());
        // The found code is kept in the fragment's prefs under the name MoneyRightFragment and the
        // key baoma.
        assertEquals("BM8888", search.prefsHelper.getString("MoneyRightFragment", "baoma", null));
    }
}
