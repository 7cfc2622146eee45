/*
 * Keeps the banner ads from the static config response as BannerBean rows through one lazily
 * created singleton. Each save replaces the whole stored set. Reads return an empty list rather
 * than null.
 */
package com.zalnenor.tjxs_ent.dao.impl;

import com.zalnenor.tjxs_ent.dao.entity.BannerBean;
import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class BannerDao {

    private static volatile BannerDao instance = null;

    private BannerDao() {
    }

    public static BannerDao getInstance() {
        if (instance == null) {
            synchronized (BannerDao.class) {
                if (instance == null) {
                    instance = new BannerDao();
                }
            }
        }
        return instance;
    }

    public void saveBannerList(List<StaticConfigResponse.AdsBean> datas) {
        // The old rows are cleared before the input is checked, so passing null or an empty list
        // leaves no banners stored.
        clearBannerList();
        if (datas == null || datas.size() == 0) {
            return;
        }
        List<BannerBean> beans = new ArrayList<>();
        for (StaticConfigResponse.AdsBean bean : datas) {
            BannerBean entity = new BannerBean(bean);
            beans.add(entity);
        }
        // The new rows are written together in one saveAll call after every response item has been
        // wrapped in a BannerBean.
        LitePal.saveAll(beans);
    }

    public List<BannerBean> getBannerList() {
        // The null check keeps callers from ever getting null, even when findAll gives no list.
        List<BannerBean> all = LitePal.findAll(BannerBean.class);
        if (all == null) {
            return new ArrayList<>();
        }
        return all;
    }

    public void clearBannerList() {
        LitePal.deleteAll(BannerBean.class);
    }



}
