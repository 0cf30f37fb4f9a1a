/*
 * A serializable data item for one image page, passed between fragments inside argument Bundles
 * and stored as lists by LocalDataSource. Its url decides where the image comes from. Left at its
 * empty default, the int image resource id is used; otherwise url names an asset file. getHomeData
 * builds the fixed list of sample entries with an ad placeholder among them.
 */
package com.brivetec.home.company_08.model;

import com.brivetec.home.company_08.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {

    private String Name = "";
    private int Image;
    /**
     * Non-null by default so the fragments' url.equals("") check can run on models built without a
     * url; setting it to null makes those checks throw.
     */
    private String url = "";
    /**
     * Unlike the other strings, text defaults to null.
     */
    private String text;

    private int id = 1;

    private boolean unlock = true;

    private String html = "";

    private boolean isAds = false;

    public HomeModel() {
    }

    /**
     * A resource-only model: url stays empty, so the viewers show this drawable.
     */
    public HomeModel(int Image) {
        this.Image = Image;
    }

    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(String url, String text) {
        this.url = url;
        this.text = text;
    }

    /**
     * A placeholder whose other fields keep their defaults; only isAds sets it apart.
     */
    public HomeModel(boolean isAds) {
        this.isAds = isAds;
    }

    /**
     * Leaves id at its default of 1.
     */
    public HomeModel(String Name, int Image, boolean unlock, String html) {
        this.Name = Name;
        this.Image = Image;
        this.unlock = unlock;
        this.html = html;
    }

    public HomeModel(int id, String Name, int Image, boolean unlock, String html) {
        this.Name = Name;
        this.Image = Image;
        this.unlock = unlock;
        this.html = html;
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * Returns a new list of nine entries: ids 1 and 2, then an ad placeholder at index 2, then ids
     * 3 to 8. Entries 6, 7 and 8 are created locked, and the placeholder keeps the default id 1.
     * Every call builds fresh instances, so changing one leaves later calls unaffected.
     */
    public List<HomeModel> getHomeData() {
        List<HomeModel> homeModels = new ArrayList<>();
        homeModels.add(new HomeModel(1, "Calligraphy Lettering 1", R.drawable.screenshot01, true, ""));
        homeModels.add(new HomeModel(2, "Calligraphy Lettering 2", R.drawable.screenshot02, true, ""));

        homeModels.add(new HomeModel(true));

        homeModels.add(new HomeModel(3, "Calligraphy Lettering 3", R.drawable.screenshot03, true, ""));
        homeModels.add(new HomeModel(4, "Calligraphy Lettering 4", R.drawable.screenshot04, true, ""));
        homeModels.add(new HomeModel(5, "Calligraphy Lettering 5", R.drawable.screenshot05, true, ""));
        homeModels.add(new HomeModel(6, "Calligraphy Lettering 6", R.drawable.screenshot06, false, ""));
        homeModels.add(new HomeModel(7, "Calligraphy Lettering 7", R.drawable.screenshot07, false, ""));
        homeModels.add(new HomeModel(8, "Calligraphy Lettering 8", R.drawable.screenshot08, false, ""));
        return homeModels;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
