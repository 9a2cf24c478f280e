/*
 * Holds the fields of one generation request, with the timestamp stored in whole seconds. Each
 * constructor fills a different subset of the fields, and the setters can fill the rest later.
 */
package com.ellerix.main.dv.bean;

public class GenerateRequest {
    private long timestamp;
    private Options options;
    private String image;
    private String promptText;
    private String id;
    private String style;
    private String ref;
    private int extend = 0;

    public GenerateRequest(Options options, String promptText, String id) {
        // Integer division drops the milliseconds, so 5,999 ms gives 5.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.options = options;
        // promptText must not be null, because trim is called on it; leading and trailing spaces
        // are removed.
        this.promptText = promptText.trim();
        this.id = id;
    }

    /**
     * Leaves id and ref null, while the first constructor instead leaves image null and extend at
     * 0.
     */
    public GenerateRequest(long timestamp, Options options, String image, String promptText, int extend) {
        this.timestamp = timestamp;
        this.options = options;
        this.image = image;
        this.promptText = promptText.trim();
        this.extend = extend;
    }

    public String getImage() {
        return image;
    }

    public Options getOptions() {
        return options;
    }

    public String getPromptText() {
        return promptText;
    }

    public String getRef() {
        return ref;
    }

    public String getStyle() {
        return style;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * Unlike the constructors, stores the text as given without trimming.
     */
    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "GenerateRequest{" +
                "timestamp=" + timestamp +
                ", options=" + options +
                ", image='" + image + '\'' +
                ", promptText='" + promptText + '\'' +
                ", id='" + id + '\'' +
                ", style='" + style + '\'' +
                ", ref='" + ref + '\'' +
                ", extend=" + extend +
                '}';
    }
}
