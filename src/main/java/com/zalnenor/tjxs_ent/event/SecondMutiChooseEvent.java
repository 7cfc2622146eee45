/*
 * Event that carries the positions chosen in a multi-select list. The getter returns a null list
 * as a new empty ArrayList.
 */
package com.zalnenor.tjxs_ent.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选条目的选择事件
 */

public class SecondMutiChooseEvent {

    /**
     * This field is package-private, so direct reads within the package see the raw null.
     */
    List<Integer> choosenPositions;

    public SecondMutiChooseEvent(List<Integer> choosenPositions) {
        this.choosenPositions=choosenPositions;
    }

    public List<Integer> getChoosenPositions() {
        return choosenPositions==null?new ArrayList<Integer>():choosenPositions;
    }

    public void setChoosenPositions(List<Integer> choosenPositions) {
        this.choosenPositions = choosenPositions;
    }
}
