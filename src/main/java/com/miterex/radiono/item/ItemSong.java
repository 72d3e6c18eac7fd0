/*
 * One station's id, title and stream URL, set only by the constructor; with no equals override,
 * lists match items by identity.
 */
package com.miterex.radiono.item;

public class ItemSong {

    private String id, title, url;

    public ItemSong(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
