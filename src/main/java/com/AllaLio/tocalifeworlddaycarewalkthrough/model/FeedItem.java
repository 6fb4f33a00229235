/*
 * Mutable pair of strings with no validation; PreviewAdapter and PreviewClickListener read only
 * content, using it as the image address.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.model;

public class FeedItem {
    String imageUrl;
    String content;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public void setContent(String content){
        this.content = content;
    }

}
