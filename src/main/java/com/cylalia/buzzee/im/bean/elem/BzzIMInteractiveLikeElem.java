/*
 * Keeps a list of liker ids for a message and turns it into a status code. getLikeIdList creates
 * the list on first use, so the other methods never see null. After mergeLikeListStatus both
 * elements point to one shared list object, so a later addLike on either shows in both.
 */
package com.cylalia.buzzee.im.bean.elem;

import android.support.v4.media.b;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BzzIMInteractiveLikeElem extends BzzIMElem {
    private List<String> likeIdList;
    private int showType;

    public void setLikeIdList(List<String> likeIdList) {
        this.likeIdList = likeIdList;
    }

    /**
     * Checks run in this order: an empty b.b() result or an empty list gives 0, then exactly two
     * ids gives 3 whether or not b.b() is among them, then 1 if the list holds it, else 2. For
     * example, list ["a"] with b.b() "a" gives 1, and with "c" gives 2.
     */
    public int getStatus() {
        String myid = b.b();
        List<String> likes = getLikeIdList();
        if (TextUtils.isEmpty(myid) || likes.size() == 0) {
            return 0;
        } else if (likes.size() == 2) {
            return 3;
        } else if (likes.contains(myid)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The union keeps this element's ids first, then the new ids from elem, dropping empty and
     * repeated ones. A null elem changes nothing.
     */
    public void mergeLikeListStatus(BzzIMInteractiveLikeElem elem) {
        if (elem != null) {
            List<String> elem1 = getLikeIdList();
            List<String> elem2 = elem.getLikeIdList();
            List<String> list = new ArrayList<>();
            for (String str : elem1) {
                if (!TextUtils.isEmpty(str) && !list.contains(str)) {
                    list.add(str);
                }
            }

            for (String str : elem2) {
                if (!TextUtils.isEmpty(str) && !list.contains(str)) {
                    list.add(str);
                }
            }

            setLikeIdList(list);
            elem.setLikeIdList(list);
        }
    }

    public void addLike(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            List<String> list = getLikeIdList();
            if (!list.contains(uid)) {
                list.add(uid);
            }

        }
    }

    public List<String> getLikeIdList() {
        if (likeIdList == null) {
            likeIdList = new ArrayList<>();
        }

        return likeIdList;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
