package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

import java.util.List;

/**
 * 企业端新增申诉: the order, the free text, the chosen complaint contents and the uploaded images.
 */
public class ComplainSubmitParam extends BaseParam {

    private long orderNo;
    private String content;
    private List<ComplainContent> contents;
    private List<String> attach;

    public ComplainSubmitParam() {
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContents(List<ComplainContent> contents) {
        this.contents = contents;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    /**
     * One chosen complaint content; only its id is sent.
     */
    public static class ComplainContent {

        private Long id;

        public ComplainContent(Long id) {
            this.id = id;
        }
    }
}
