package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.http.model.response.OrderHistoryResponse;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The earlier orders at the address chosen on the release screen, paged. */
public class OrderHistoryTest extends AppTest {

    @After
    public void removeOrders() {
        OrderTestData.removeAdded();
    }

    @Test
    public void theOrdersAtTheChosenAddressAreListedNewestFirstAndPaged() {
        // Eleven orders by 上海站 (as the map screen offers it), a few metres apart.
        for (int i = 0; i < 11; i++) {
            JsonObject tip = OrderTestData.addOrder(290300 + i, 4).getAsJsonObject("amapTip");
            tip.addProperty("lat", 31.2495 + i * 0.0001);
            tip.addProperty("lng", 121.4554);
        }
        guideSeen();
        // The release screen opens the history with the chosen address's longitude and latitude.
        OrderHistoryActivity.start(login(), 121.4554, 31.2495);
        Activity history = Host.follow(3000);
        assertTrue(String.valueOf(history), history instanceof OrderHistoryActivity);
        RecyclerView rows = history.findViewById(R.id.rcv_order_data);
        assertTrue(Host.idleUntil(5000, () -> rows.getAdapter().getItemCount() == 10));
        assertTrue(Host.visibleText(history).contains("ID:290310"));

        Host.pull(history.findViewById(R.id.refreshLayout), true);
        assertTrue(Host.idleUntil(5000, () -> rows.getAdapter().getItemCount() == 11));
        // The seed's orders in Suzhou are not at this address.
        for (Object row : ((RVAdapter<?>) rows.getAdapter()).getDatas()) {
            assertTrue(((OrderHistoryResponse.DataBean) row).getOrderNo() >= 290300);
        }
    }
}
