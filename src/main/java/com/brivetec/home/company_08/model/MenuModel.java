/*
 * Data object for one entry of the menu list, and also the source of the default list. A content
 * entry carries an id, two texts, a drawable resource and an unlock flag, while an ad entry sets
 * only isAds. The unlock flag is the one field that changes after construction, which is how an
 * entry goes from locked to unlocked.
 */
package com.brivetec.home.company_08.model;

import com.brivetec.home.company_08.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One menu of the menu list. Stored with Hawk, so the unlock state survives a restart.
 */
public class MenuModel {

    private int id = 1;
    private String mainText = "";
    private String subText = "";
    /**
     * A drawable resource id; it stays 0 for ad entries and no-arg instances.
     */
    private int image;
    /**
     * Defaults to true, so ad entries also report as unlocked.
     */
    private boolean unlock = true;
    private boolean isAds = false;

    /**
     * A no-arg instance is an unlocked non-ad entry with id 1, empty texts and image 0; the tests
     * use one only to call getMenus2.
     */
    public MenuModel() {
    }

    public MenuModel(int id, String mainText, String subText, int image, boolean unlock) {
        this.id = id;
        this.mainText = mainText;
        this.subText = subText;
        this.image = image;
        this.unlock = unlock;
    }

    /**
     * Ad placeholder: it keeps the default id 1, so tell it apart by isAds().
     */
    public MenuModel(boolean isAds) {
        this.isAds = isAds;
    }

    /**
     * The default menus, a new list on each call. The ad entry stands third, and menus 6 to 8
     * start locked.
     */
    public List<MenuModel> getMenus2() {
        // Nine entries: positions 0 and 1 hold ids 1 and 2, position 2 is the ad, and from
        // position 3 on the position equals the id, so position 6 is id 6.
        List<MenuModel> menus = new ArrayList<>();
        menus.add(new MenuModel(1, "Calligraphy Lettering 1", "Lesson 1", R.drawable.screenshot01, true));
        menus.add(new MenuModel(2, "Calligraphy Lettering 2", "Lesson 2", R.drawable.screenshot02, true));
        menus.add(new MenuModel(true));
        menus.add(new MenuModel(3, "Calligraphy Lettering 3", "Lesson 3", R.drawable.screenshot03, true));
        menus.add(new MenuModel(4, "Calligraphy Lettering 4", "Lesson 4", R.drawable.screenshot04, true));
        menus.add(new MenuModel(5, "Calligraphy Lettering 5", "Lesson 5", R.drawable.screenshot05, true));
        menus.add(new MenuModel(6, "Calligraphy Lettering 6", "Lesson 6", R.drawable.screenshot06, false));
        menus.add(new MenuModel(7, "Calligraphy Lettering 7", "Lesson 7", R.drawable.screenshot07, false));
        menus.add(new MenuModel(8, "Calligraphy Lettering 8", "Lesson 8", R.drawable.screenshot08, false));
        return menus;
    }

    public int getId() {
        return id;
    }

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }

    public int getImage() {
        return image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        // The only setter, used to record an unlock.
        this.unlock = unlock;
    }

    public boolean isAds() {
        return isAds;
    }
}
