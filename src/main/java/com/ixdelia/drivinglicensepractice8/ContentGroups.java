/*
 * Holds three lists of group items, one per item type, and offers a getter for each; nothing in
 * this class assigns them.
 */
package com.ixdelia.drivinglicensepractice8;

import java.util.List;

public class ContentGroups {

    private List<FirstGroupItem> firstList;
    private List<SecondGroupItem> secondList;
    private List<ThirdGroupItem> thirdList;

    public List<FirstGroupItem> getFirstList() {
        return firstList;
    }

    public List<SecondGroupItem> getSecondList() {
        return secondList;
    }

    public List<ThirdGroupItem> getThirdList() {
        return thirdList;
    }

}
