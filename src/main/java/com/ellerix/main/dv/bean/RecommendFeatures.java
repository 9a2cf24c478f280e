/*
 * Describes one recommended feature entry: an id and a type, a name, four media strings and a list
 * of UniverseParamBean parameters. All state is private and goes through getters and setters that
 * store and return references as given, so the param list is shared with whoever set it. id and
 * type are Integer rather than int, so they can be null. No equals or hashCode is declared, so
 * instances compare by identity.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class RecommendFeatures {

    /**
     * id : Integer
     * image : URL
     * image_gif : URL
     * name : string
     * param : []
     * thumbnail : URL
     * type : Integer
     * video : URL
     */

    private Integer id;
    /**
     * The media fields are plain Strings, nothing here checks their format, and each may be null.
     */
    private String image;
    private String image_gif;
    private String name;
    private List<UniverseParamBean> param;
    private String thumbnail;
    private Integer type;
    private String video;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_gif() {
        return image_gif;
    }

    public void setImage_gif(String image_gif) {
        this.image_gif = image_gif;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UniverseParamBean> getParam() {
        return param;
    }

    public void setParam(List<UniverseParamBean> param) {
        this.param = param;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // param is printed through the list's own toString, which in turn uses UniverseParamBean's
        // string form.
        return "RecommendFeatures{" + "id=" + id + ", name='" + name + '\'' + ", image='" + image + '\'' + ", image_gif='" + image_gif + '\'' + ", video='" + video + '\'' + ", thumbnail='" + thumbnail + '\'' + ", type=" + type + ", param=" + param + '}';
    }

    public RecommendFeatures() {
    }

    /**
     * The arguments come in alphabetical order, not the order toString uses, and swapping image
     * and image_gif still compiles because both are Strings.
     */
    public RecommendFeatures(Integer id, String image, String image_gif, String name, List<UniverseParamBean> param, String thumbnail, Integer type, String video) {
        this.id = id;
        this.image = image;
        this.image_gif = image_gif;
        this.name = name;
        this.param = param;
        this.thumbnail = thumbnail;
        this.type = type;
        this.video = video;
    }
}
