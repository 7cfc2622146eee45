/*
 * Opens the contract list from the mine screen and checks that the second tab's fragment lists
 * only the expired contract. It then walks from a current contract to its detail, an agreement's
 * device configuration, and that agreement's areas, checking the seed's texts on each screen.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;

import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.invoice.MinePath;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contracts, from the mine screen's entry: the tabs by status, a contract's agreements, an agreement's devices and areas. */
public class ContractTest extends AppTest {

    @Test
    public void theTabsSplitContractsByStatusAndAContractOpensItsAgreementsDevicesAndAreas() {
        Activity list = MinePath.openFromMine(login(), R.id.fl_mine_contract);
        MinePath.row(list, R.id.rcv_contract_list, "HT-2026-007");
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the second tab's page be created before its fragment is read.
        Host.idleUntil(100, () -> false);
        // Index 1 of the fragment manager's list is taken as the second tab's page.
        ContractListFragment expired = (ContractListFragment) ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(1);
        MinePath.row(expired.getView(), R.id.rcv_contract_list, "HT-2024-012");
        // The expired tab must hold exactly one contract.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) expired.getView().findViewById(R.id.rcv_contract_list)).getAdapter().getItemCount());

        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(0).select();
        MinePath.tap(MinePath.row(list, R.id.rcv_contract_list, "HT-2026-001"), 0);
        Activity detail = Host.follow(3000);
        assertTrue(Host.visibleText(detail).contains("2026年度设备维保服务合同"));
        MinePath.row(detail, R.id.rcv_contract_detail, "包年结算");
        MinePath.tap(MinePath.row(detail, R.id.rcv_contract_detail, "恒远精密吴中厂"), R.id.ll_sum);

        Activity config = Host.follow(3000);
        assertTrue(Host.visibleText(config).contains("按服务单价"));
        // Unit price and night surcharge appear in one text, split by a newline.
        MinePath.row(config, R.id.rcv_contract_config, "单价：300.00元/次\n夜间加价：100.00元/次");
        MinePath.row(config, R.id.rcv_contract_config, "加热圈更换");
        Host.click(config, R.id.tv_area);
        Activity areas = Host.follow(3000);
        MinePath.row(areas, R.id.rcv_contract_area, "吴中区 | 姑苏区");
    }
}
