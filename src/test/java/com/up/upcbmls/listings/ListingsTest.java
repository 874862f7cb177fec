/*
 * Covers three screens with the same wait-then-act pattern. RentBuyShopActivity with type "buy"
 * lists shops and opens their details. SearchShopActivity returns a typed keyword as its result,
 * and RealTimeActivity fills its article list. Row counts go through rows(), which counts a
 * missing adapter as zero.
 */
package com.up.upcbmls.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.view.activity.RealTimeActivity;
import com.up.upcbmls.view.activity.RentBuyShopActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.activity.SearchShopActivity;

import org.junit.Test;

/** Listing lists, the keyword search and the news list. */
public class ListingsTest extends ListingsTestBase {

    @Test
    public void shopsForSaleOpenDetails() {
        loginAs("1");
        RentBuyShopActivity list = start(RentBuyShopActivity.class, new Intent(context, RentBuyShopActivity.class).putExtra("type", "buy"));
        RecyclerView rv = list.findViewById(R.id.rcv_list);
        // More than one row is required. tapRow then lays the screen out so that the holder for
        // position 0 exists.
        await("the shops for sale", () -> rows(rv) > 1);
        tapRow(rv, 0);
        Intent details = awaitStarted(list, RentBuyShopDetailsActivity.class);
        assertEquals("2", details.getStringExtra("type"));
    }

    @Test
    public void searchReturnsKeyword() {
        SearchShopActivity search = start(SearchShopActivity.class, new Intent(context, SearchShopActivity.class)
                .putExtra("source", "shop").putExtra("type", "1"));
        EditText et = search.findViewById(R.id.et_activity_head_serch);
        // The user taps into the field (Robolectric's activity reports focus only as set here).
        et.requestFocus();
        shadowOf(search).setCurrentFocus(et);
        et.setText("国贸");
        // Only a key-down for Enter is sent. The screen must then finish with result code 1 and
        // return the text in "keyWord".
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await("the search", search::isFinishing);
        assertEquals(1, shadowOf(search).getResultCode());
        assertEquals("国贸", shadowOf(search).getResultIntent().getStringExtra("keyWord"));
    }

    @Test
    public void newsList() {
        RealTimeActivity news = start(RealTimeActivity.class);
        RecyclerView rv = news.findViewById(R.id.rcv_activity_user_balance_yemx);
        await("the articles", () -> rows(rv) > 1);
        assertTrue(rows(rv) > 1);
    }
}
