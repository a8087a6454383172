/*
 * Describes one list entry: its view type for ContentAdapter, a title, an optional subtitle, an
 * image URL, and url and className strings that are only stored and returned.
 */
package com.ixdelia.drivinglicensepractice8;

public class ContentItem {
    private Integer type;
    private String title;
    private String className;
    private String url;
    private String imageUrl;
    private String subtitle;

    /**
     * Leaves subtitle null; ContentAdapter reads the subtitle only for type 2 rows.
     */
    public ContentItem(Integer type, String title, String url, String imageUrl, String className) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.className = className;
    }

    /**
     * Works like the other constructor but also takes a subtitle, placed third between title and
     * url.
     */
    public ContentItem(Integer type, String title, String subtitle, String url, String imageUrl, String className) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.className = className;
    }

    public Integer getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClassName() {
        return className;
    }
}
