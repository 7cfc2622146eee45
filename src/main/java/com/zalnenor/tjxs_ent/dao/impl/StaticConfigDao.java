/*
 * Copies a static config response into the single StaticConfigBean row and reads it back.
 * saveStaticConfig updates the newest stored row in place, or creates one, so repeated saves reuse
 * that row instead of adding rows. getStaticConfig never returns null: with no stored row it gives
 * a new bean whose getters fall back to their defaults.
 */
package com.zalnenor.tjxs_ent.dao.impl;

import com.zalnenor.tjxs_ent.dao.entity.StaticConfigBean;
import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;

import org.litepal.LitePal;

public class StaticConfigDao {

    private static volatile StaticConfigDao instance = null;

    private StaticConfigDao() {}

    public static StaticConfigDao getInstance() {
        if (instance == null) {
            synchronized (StaticConfigDao.class) {
                if (instance == null) {
                    instance = new StaticConfigDao();
                }
            }
        }
        return instance;
    }

    public boolean saveStaticConfig(StaticConfigResponse config) {
        // A null response wipes the stored config and returns false. Later reads then get a
        // default-filled bean.
        if (config == null) {
            LitePal.deleteAll(StaticConfigBean.class);
            return false;
        }

        // Reusing the last row means saveOrUpdate below updates it rather than inserting a second
        // one. A new bean is only made when the table is empty.
        StaticConfigBean entity = LitePal.findLast(StaticConfigBean.class);
        if (entity == null) {
            entity = new StaticConfigBean();
        }

        entity.setVer(config.getVer());
        // Each section is copied only when present, so a response without, for example, the amap
        // settings keeps the map values saved earlier.
        if (config.getSettings() != null) {
            entity.setSetting_register(config.getSettings().isRegister());
        }
        if (config.getPage() != null) {
            entity.setPage_about(config.getPage().getAbout());
            entity.setPage_agreement(config.getPage().getAgreement());
            entity.setPage_appealDesc(config.getPage().getAppeal_desc());
            entity.setPage_clause(config.getPage().getClause());
        }
        if (config.getAmap() != null && config.getAmap().getSettings() != null) {
            entity.setMap_search_radius(config.getAmap().getSettings().getSearchRadius());
            entity.setMap_search_size(config.getAmap().getSettings().getSearchSize());
            entity.setMap_search_type(config.getAmap().getSettings().getSearchType());
        }
        if (config.getOrder() != null && config.getOrder().getPreview() != null) {
            entity.setOrder_Release__tips(config.getOrder().getPreview().getTips());
        }
        // The phone is always overwritten, even with null or "". getCustomerPhone then falls back
        // to the default number.
        entity.setCustomerPhone(config.getCsPhoneNum());
        return entity.saveOrUpdate();
    }

    public StaticConfigBean getStaticConfig() {
        // The bean returned on an empty table is not saved, so changing it has no effect on the
        // database unless it is saved.
        StaticConfigBean configEntity = LitePal.findLast(StaticConfigBean.class);
        if (configEntity == null) {
            return new StaticConfigBean();
        }
        return configEntity;
    }

}
