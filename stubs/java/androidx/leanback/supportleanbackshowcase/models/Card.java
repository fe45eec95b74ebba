/*
 * Stand-in for androidx.leanback.supportleanbackshowcase.models.Card of the Leanback Showcase
 * sample, which no registry serves. Only the members the app calls; own code.
 */
package androidx.leanback.supportleanbackshowcase.models;

/** One card of a leanback row: a title, a description, an icon or image url and a kind. */
public class Card {

    private String mTitle = "";
    private String mDescription = "";
    private String mIcon;
    private String mImageUrl;
    private String mId;
    private String mRate;
    private Type mType;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getRate() {
        return mRate;
    }

    public void setRate(String rate) {
        mRate = rate;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    /** The kinds of card; each kind has its own presenter. */
    public enum Type {
        MENU,
        DEFAULT
    }
}
