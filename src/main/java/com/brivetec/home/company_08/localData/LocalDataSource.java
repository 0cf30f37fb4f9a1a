/*
 * Static getters and setters over the Hawk key-value store, one pair per key constant. They cover
 * two string ids, a splash-ads flag, the cached home, menu and menu2 lists, and an auto-inters
 * date, limit and count. Each value persists under its key, so a setter's write is what the
 * matching getter returns later, including after the app restarts.
 */
package com.brivetec.home.company_08.localData;

import com.brivetec.home.company_08.model.HomeModel;
import com.brivetec.home.company_08.model.MenuModel;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDataSource {

    /**
     * Changing a key string, such as the version suffix on some of them, makes earlier stored
     * values unreachable under the new key.
     */
    private static final String STARTAPP_DEVID = "STARTAPP_DEVID";
    private static final String STARTAPP_ID = "STARTAPP_ID_V2";
    private static final String SPLASH_ADS = "SPLASH_ADS";
    private static final String HOME = "HOME_v1";
    private static final String MENU = "MENU_V1";
    private static final String MENU2 = "MENU2_V1";
    private static final String AUTO_INTERS_DATE = "AUTO_INTERS_DATE";
    private static final String AUTO_INTERS_LIMIT = "AUTO_INTERS_LIMIT";
    private static final String AUTO_INTERS_COUNT = "AUTO_INTERS_COUNT";

    public static void setStartappDevid(String devid) {
        Hawk.put(STARTAPP_DEVID,devid);
    }

    public static String getStartappDevid() {
        return Hawk.get(STARTAPP_DEVID, "");
    }

    public static void setStartappId(String startappId) {
        Hawk.put(STARTAPP_ID, startappId);
    }

    public static String getStartappId() {
        return Hawk.get(STARTAPP_ID, "");
    }

    public static void setSplashAds(boolean ads) {
        Hawk.put(SPLASH_ADS, ads);
    }

    public static boolean getSplashAds() {
        return Hawk.get(SPLASH_ADS, false);
    }

    public static void setHome(List<HomeModel> homeModels) {
        Hawk.put(HOME, homeModels);
    }

    /**
     * Returns null rather than an empty list when nothing has been stored.
     */
    public static List<HomeModel> getHome() {
        return Hawk.get(HOME, null);
    }

    public static void setMenu(List<MenuModel> menuModels) {
        Hawk.put(MENU, menuModels);
    }

    public static List<MenuModel> getMenu() {
        if (Hawk.get(MENU) == null) return null;
        return Hawk.get(MENU, null);
    }

    public static void setMenu2(List<MenuModel> menuModels) {
        Hawk.put(MENU2, menuModels);
    }

    public static List<MenuModel> getMenu2() {
        if (Hawk.get(MENU2) == null) return null;
        return Hawk.get(MENU2, null);
    }

    public static void setAutoIntersDate(Date date) {
        Hawk.put(AUTO_INTERS_DATE, date);
    }

    public static Date getAutoIntersDate() {
        // The first read with no stored date saves the current time, so later reads return that
        // same instant until setAutoIntersDate replaces it.
        if (Hawk.get(AUTO_INTERS_DATE) == null) {
            Hawk.put(AUTO_INTERS_DATE, Calendar.getInstance().getTime());
        }
        return Hawk.get(AUTO_INTERS_DATE);
    }

    public static void setAutoIntersLimit(Integer count) {
        Hawk.put(AUTO_INTERS_LIMIT, count);
    }

    /**
     * Null until a limit has been set; unboxing it to int before then throws NullPointerException.
     */
    public static Integer getAutoIntersLimit() {
        return Hawk.get(AUTO_INTERS_LIMIT);
    }

    public static void setAutoIntersCount(Integer count) {
        Hawk.put(AUTO_INTERS_COUNT, count);
    }

    /**
     * Like the limit, this is null before the first setAutoIntersCount.
     */
    public static Integer getAutoIntersCount() {
        return Hawk.get(AUTO_INTERS_COUNT);
    }
}
