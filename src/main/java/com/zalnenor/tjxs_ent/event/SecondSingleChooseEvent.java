/*
 * Event that carries one chosen position from a single-select list, stored as a plain int with no
 * range check.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * 单选条目的选择事件
 */

public class SecondSingleChooseEvent {

    private int checkedPos;

    public SecondSingleChooseEvent(int checkedPos) {
        this.checkedPos=checkedPos;
    }

    public int getCheckedPos() {
        return checkedPos;
    }

    public void setCheckedPos(int checkedPos) {
        this.checkedPos = checkedPos;
    }
}
