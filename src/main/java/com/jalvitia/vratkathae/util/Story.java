/*
 * Mutable bean for one katha row: id, title, text and like count. Fields that are never set keep
 * Java defaults, so a lookup for an absent id yields id 0, a null title and 0 likes, as
 * DbHelperTest checks.
 */
package com.jalvitia.vratkathae.util;

/**
 * One vrat katha as DbHelper.getStoryById reads it.
 */
public class Story {
    private int id;
    private String title;
    private String story;
    private int like;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
