/*
 * Holds a block-contacts value, a greeting text and the genders to match, with a getter that never
 * hands back a null gender list.
 */
package com.cylalia.buzzee.wear_data.coaster.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Vibes settings of the current user, carried inside IxveNorEnterInfoBean.
 */
public class VibesConfigResBean {

    private int blockContacts;
    private String greetingMessage;
    private List<Integer> matchGenderList = new ArrayList<>();

    public int getBlockContacts() {
        return blockContacts;
    }

    public String getGreetingMessage() {
        return greetingMessage;
    }

    public List<Integer> getMatchGenderList() {
        // A null left by setMatchGenderList(null) or by a deserializer is replaced with an empty
        // list that is kept in the field, so items a caller adds to it persist.
        if (matchGenderList == null) {
            matchGenderList = new ArrayList<>();
        }
        return matchGenderList;
    }

    public void setBlockContacts(int blockContacts) {
        this.blockContacts = blockContacts;
    }

    public void setGreetingMessage(String greetingMessage) {
        this.greetingMessage = greetingMessage;
    }

    public void setMatchGenderList(List<Integer> matchGenderList) {
        this.matchGenderList = matchGenderList;
    }
}
