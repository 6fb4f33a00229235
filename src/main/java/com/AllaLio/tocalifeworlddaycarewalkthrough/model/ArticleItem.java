package com.AllaLio.tocalifeworlddaycarewalkthrough.model;

/**
 * Plain data holder for an article; all fields stay null until their setters run. The card image
 * read through getImageUrl is the background.
 */
public class ArticleItem {
    String title;
    String content;
    String background;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return background;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setContent(String content){
        this.content = content;
    }

    public void setBackground(String background){
        this.background = background;
    }

}
