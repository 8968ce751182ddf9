/*
 * Builds a fresh list with one Zodiac per CommonEnum.Constellation value, in the enum's declared
 * order, copying each value's code and display text; callers get their own list on every call and
 * may change it freely.
 */
package com.cylalia.buzzee.appdiscover.widget;

import com.cylalia.base.data.CommonEnum;

import java.util.ArrayList;
import java.util.List;

/** The twelve constellations the discover filter offers, by code and display name. */
public class ConstellationManager {
    /**
     * The manager keeps no state, so this single shared instance serves every caller.
     */
    public static final ConstellationManager instance = new ConstellationManager();

    public static class Zodiac {
        public int id;
        public String zodiac_name;
    }

    public List<Zodiac> getAllConstellationList() {
        List<Zodiac> list = new ArrayList<>();
        for (CommonEnum.Constellation constellation : CommonEnum.Constellation.values()) {
            Zodiac zodiac = new Zodiac();
            zodiac.id = constellation.getCode();
            zodiac.zodiac_name = constellation.getValue();
            list.add(zodiac);
        }
        return list;
    }
}
