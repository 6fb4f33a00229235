package app.guide.core.adapter;

/**
 * One entry of the guide list; SelectionsAcivity fills the fields straight from the data file.
 */
public class GuideItem {
    public String title;
    public String description;
    public String summary;
    public String url;
}
