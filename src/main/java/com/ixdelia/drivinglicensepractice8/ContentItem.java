package com.ixdelia.drivinglicensepractice8;

/**
 * One list row. The type value picks the row layout in ContentAdapter.
 */
public class ContentItem {
    private Integer type;
    private String title;
    private String detail;
    private String extra;
    private String imageUrl;
    private String subtitle;

    /**
     * This constructor leaves subtitle null, so getSubtitle returns null for items built with it.
     */
    public ContentItem(Integer type, String title, String extra, String imageUrl, String detail) {
        this.type = type;
        this.title = title;
        this.extra = extra;
        this.imageUrl = imageUrl;
        this.detail = detail;
    }

    public ContentItem(Integer type, String title, String subtitle, String extra, String imageUrl, String detail) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.imageUrl = imageUrl;
        this.detail = detail;
    }

    /**
     * Returns an Integer. ContentAdapter unboxes it to int, so a null type throws
     * NullPointerException there.
     */
    public Integer getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExtra() {
        return extra;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetail() {
        return detail;
    }
}
