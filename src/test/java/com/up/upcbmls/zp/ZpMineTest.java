/*
 * Checks the Zp screens under "me" against StubServer: the favourites list with deleting and its
 * empty state, an expired token sending the user to login, and the view quota with its details
 * list. Data is first created through RetrofitService calls, then the screen is started and the
 * test waits for its list. The rows and row helpers give the list size and laid-out rows.
 */
package com.up.upcbmls.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.api.RetrofitService;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.LookShopCountActivity;
import com.up.upcbmls.view.activity.MyCollectionActivity;
import com.up.upcbmls.view.activity.UserNumberListActivity;
import com.up.upcbmls.view.activity.WebViewActivityZp;

import org.junit.Test;

/** The Zp entries of "me": favourites, the view quota and its details. */
public class ZpMineTest extends ZpTestBase {

    private static int rows(RecyclerView rv) {
        // Returns -1 while no adapter is set, so count waits keep going. The adapter's count is
        // reduced by one, so two favourites show as an adapter count of 3 and rows returns 2.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount() - 1;
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // measure(0, 0) measures with an UNSPECIFIED spec. The fixed 720 by 4000 layout then binds
        // holders for the visible rows; without a layout, findViewHolderForAdapterPosition would
        // return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void favouritesListAndDelete() {
        loginZp("1");
        RetrofitService zp = RetrofitHelperZu.getInstance().getRetrofitService();
        // blockingFirst waits for each response, so both favourites are stored before the screen
        // loads.
        zp.saveCollection("1").blockingFirst();
        zp.saveCollection("2").blockingFirst();

        MyCollectionActivity mine = start(MyCollectionActivity.class);
        RecyclerView rv = mine.findViewById(R.id.rcv_activity_qz_info_list);
        waitFor("my favourites", () -> rows(rv) == 2);
        // newest first: shop 2, then shop 1
        assertEquals("望京奶茶店转让", ((TextView) row(rv, 0).itemView.findViewById(R.id.tv_item_shop_list_title)).getText().toString());

        // The right title text switches to edit mode, and its label becomes 完成.
        tap(mine, R.id.tv_app_title_right_text);
        assertEquals("完成", text(mine, R.id.tv_app_title_right_text));
        // This selects row 0 (shop 2). After deleting, only shop 1 is left on the server.
        tap(row(rv, 0).itemView);
        tap(mine, R.id.btn_activity_my_collection_del);
        waitFor("the list after deleting", () -> rows(rv) == 1);
        assertEquals(1, StubServer.rows("zpCollections").size());
        assertEquals("1", StubServer.rows("zpCollections").get(0).getString("shopId"));
    }

    @Test
    public void noFavouritesOffersToCollect() {
        loginZp("1");
        MyCollectionActivity mine = start(MyCollectionActivity.class);
        waitFor("the empty list", () -> "暂无数据~".equals(text(mine, R.id.tv_app_no_data_line1)));
        assertEquals("立即收藏", text(mine, R.id.btn_app_no_data));
    }

    @Test
    public void expiredZpLoginOpensLogin() {
        loginZp("1");
        UserTokenInfoEntityZp stale = Tool.getUserZp(context);
        // The token is changed and saved before the screen starts. The test expects a "zp-expired"
        // token to lead the screen to LoginActivity.
        stale.setToken("zp-expired");
        Tool.saveUserZp(context, stale);
        RetrofitHelperZu.clearRetrofitHelper();

        MyCollectionActivity mine = start(MyCollectionActivity.class);
        waitFor("the login screen", () -> {
            Intent next = nextStarted(mine);
            // Each check takes the next started intent, so an intent for another screen is skipped
            // and the wait goes on.
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void viewQuotaOpenVip() { // its share: core/ShareTest
        loginZp("1");
        LookShopCountActivity count = start(LookShopCountActivity.class);
        waitFor("the quota", () -> "3".equals(text(count, R.id.tv_look_shop_count_value)));

        tap(count, R.id.tv_activity_look_shop_count_open_vip);
        Intent vip = nextStarted(count);
        assertEquals(WebViewActivityZp.class.getName(), vip.getComponent().getClassName());
        // The page is opened with isVip set to true, the same extra the membership test sets by
        // hand.
        assertTrue(vip.getBooleanExtra("isVip", false));
    }

    @Test
    public void viewCountDetails() {
        loginZp("1");
        // One check record is created through the API before the screen opens, so the details list
        // has exactly one row, naming 三里屯酒吧转让.
        RetrofitHelperZu.getInstance().getRetrofitService().shopCheckedRecords("1", "6", "110100").blockingFirst();
        LookShopCountActivity count = start(LookShopCountActivity.class);
        // On this screen the right title text opens the details list.
        tap(count, R.id.tv_app_title_right_text);
        Intent toList = nextStarted(count);
        assertEquals(UserNumberListActivity.class.getName(), toList.getComponent().getClassName());

        UserNumberListActivity list = start(UserNumberListActivity.class, toList);
        RecyclerView rv = list.findViewById(R.id.rcv_activity_qz_info_list);
        waitFor("the details", () -> rows(rv) == 1);
        assertEquals("查看了「三里屯酒吧转让」",
                ((TextView) row(rv, 0).itemView.findViewById(R.id.tv_item_user_oper_content)).getText().toString());
    }
}
